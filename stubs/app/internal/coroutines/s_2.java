package app.internal.coroutines;

// Stand-in for a library object whose field g ActionDispatcher kind 0 sets.
public class s_2 {
    public n2.c_2 g;
}
