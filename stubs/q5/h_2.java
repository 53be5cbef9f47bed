package q5;

// Stand-in for Play services' TaskCompletionSource: a sets the result.
public final class h_2 {
    private Object result;

    public void a(Object result) {
        this.result = result;
    }
}
