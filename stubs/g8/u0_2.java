package g8;

// Stand-in for a library wrapper that holds one g8.b1_2 value.
public final class u0_2 {
    public final b1_2 a;

    public u0_2(b1_2 a) {
        this.a = a;
    }
}
