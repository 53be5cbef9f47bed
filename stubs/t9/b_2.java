package t9;

// Stand-in for a coroutine handle passed beside t9.c_2 (not kept).
public class b_2 {
}
