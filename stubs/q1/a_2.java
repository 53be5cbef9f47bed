package q1;

// Stand-in for a library helper passed to h5.e_2.
public final class a_2 {
}
