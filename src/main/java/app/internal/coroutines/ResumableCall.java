package app.internal.coroutines;

public final class ResumableCall extends t8.c_2 {
    public final v2.g_2 owner;
    public int label;
    public Object result;

    public ResumableCall(final v2.g_2 completion, final t8.c_2 nextContinuation) {
        super(nextContinuation);
        this.owner = completion;
    }

    @Override
    public final Object m(Object value) {
        this.result = value;
        // Flag the call as being resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        // The owner's result is passed on: its value when it completes, or the suspension marker.
        return this.owner.p(null, this);
    }
}
