package n2;

// Stand-in for a library value stored into app.internal.coroutines.s_2.g.
public class c_2 {
}
