package g8;

// Stand-in for a library value type that g8.u0_2 wraps.
public class b1_2 {
}
