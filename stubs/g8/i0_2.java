package g8;

// Stand-in for a library's session provider: a builds a fresh session from the previous one.
public class i0_2 {
    public final Generator a;

    public i0_2(Generator a) {
        this.a = a;
    }

    /** Builds a new value from the previous one (null when there is none). */
    public interface Generator {
        Object a(Object previous);
    }
}
