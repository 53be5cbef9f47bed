package app.internal.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCall extends ContinuationImpl {
    public final v2.g_2 owner;
    public int label;
    public Object result;

    public ResumableCall(final v2.g_2 completion, final Continuation nextContinuation) {
        super(nextContinuation);
        this.owner = completion;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Flag the call as being resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        // The owner's result is passed on: its value when it completes, or the suspension marker.
        return this.owner.p(null, this);
    }
}
