package c;

// Stand-in for a library command entry: a runs it and returns its result.
public interface r_2 {
    Object a();
}
