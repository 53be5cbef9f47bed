package i8;

// Stand-in for a dependency Provider: get returns the value.
public interface b_2 {
    Object get();
}
