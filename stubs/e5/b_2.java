package e5;

// Stand-in for Play services' object wrapper: holds one object to pass across a binder.
public final class b_2 {
    public final Object a;

    public b_2(Object a) {
        this.a = a;
    }
}
