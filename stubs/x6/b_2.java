package x6;

// Stand-in for an analytics connector: a.w is its measurement SDK.
public class b_2 {
    public Sdk a;

    /** The SDK handle: w is the measurement SDK object. */
    public static final class Sdk {
        public Object w;
    }
}
