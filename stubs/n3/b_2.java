package n3;

// Stand-in for a timing listener: d and g receive an id and the elapsed milliseconds.
public interface b_2 {
    void d(int i, long startMillis, String str);

    void g(int i, long startMillis);
}
