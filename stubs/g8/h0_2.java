package g8;

// Stand-in for a library's session data: the value it holds and two optional extras.
public final class h0_2 {
    public final Object a;
    public final Object b;
    public final Object c;

    public h0_2(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
