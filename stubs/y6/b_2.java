package y6;

// Stand-in for an analytics event listener.
public interface b_2 {
}
