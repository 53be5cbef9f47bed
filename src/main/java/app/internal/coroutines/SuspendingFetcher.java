package app.internal.coroutines;

public interface SuspendingFetcher {
    /**
     * The last parameter is the caller's continuation, the same type ResumableCall chains onto.
     */
    Object fetchValue(String label, b9.l_2 function, t8.c_2 continuation);
}
