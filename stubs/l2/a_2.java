package l2;

// Stand-in for an SQLite database handle passed to b2.a0_2's callbacks.
public interface a_2 {
}
