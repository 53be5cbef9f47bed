package z0;

// Stand-in for a data store's CorruptionHandler: i gives the value that replaces corrupt data.
public interface c_2 {
    Object i(b_2 corruption);
}
