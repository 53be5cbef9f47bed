/*
 * Subclasses b2.a0_2 with a delegate that only forwards its three constructor values to the
 * superclass; every overridden callback throws IllegalStateException, so any path that reaches one
 * fails at once.
 */
package app.internal.coroutines;

// Placeholder delegate whose callbacks must never run.
public final class NoOpDelegate extends b2.a0_2 {
    /**
     * Arguments go to the superclass unchanged; nothing else is set up.
     */
    public NoOpDelegate(final int number, final String text, final String otherText) {
        super(number, text, otherText);
    }

    @Override
    public final void a(final l2.a_2 argument) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void c(final l2.a_2 argument) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void r(final l2.a_2 argument) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void s(final l2.a_2 argument) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void t(final l2.a_2 argument) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void u(final l2.a_2 argument) {
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final y_2 v(final l2.a_2 argument) {
        // v never returns a value; the throw satisfies its y_2 return type.
        throw new IllegalStateException("NOP delegate should never be called");
    }
}
