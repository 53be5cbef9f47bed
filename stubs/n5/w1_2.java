package n5;

// Stand-in for the measurement SDK's consent state.
public enum w1_2 {
    UNINITIALIZED,
    DENIED,
    GRANTED
}
