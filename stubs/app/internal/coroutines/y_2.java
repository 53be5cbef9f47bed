package app.internal.coroutines;

// Stand-in for Room's schema validation result, returned by b2.a0_2.v.
public class y_2 {
}
