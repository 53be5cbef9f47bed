package v2;

import kotlin.coroutines.Continuation;

// Stand-in for a suspending library call: p runs it with the caller's continuation.
public interface g_2 {
    Object p(Object value, Continuation continuation);
}
