package app.internal.coroutines;

import kotlin.jvm.functions.Function1;

public interface SuspendingFetcher {
    /**
     * The last parameter is the caller's continuation, the same type ResumableCall chains onto.
     */
    Object fetchValue(String label, Function1 function, t8.c_2 continuation);
}
