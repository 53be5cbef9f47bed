package v2;

// Stand-in for a suspending library call: p runs it with the caller's continuation.
public interface g_2 {
    Object p(Object value, t8.c_2 continuation);
}
