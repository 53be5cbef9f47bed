package q5;

// Stand-in for Play services' Task; the stand-in's tasks are complete and hold their result.
public final class n_2 {
    private final Object result;

    public n_2(Object result) {
        this.result = result;
    }
}
