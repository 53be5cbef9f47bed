/*
 * Declares one coroutine-style fetch taking a label, a Function1 and a Continuation.
 */
package app.internal.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SuspendingFetcher {
    Object fetchValue(String label, Function1 function, Continuation continuation);
}
