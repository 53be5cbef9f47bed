package i8;

// Stand-in for a dependency Provider whose value CompositeAdapter kind 15 wraps.
public interface d_2 {
    Object get();
}
