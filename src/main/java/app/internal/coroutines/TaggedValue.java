/*
 * Holds a w2.x_2 under tag 1, null-checked, or an ActionDispatcher under tag 0, so readers check
 * tag before casting value.
 */
package app.internal.coroutines;

public final class TaggedValue {
    public final int tag;
    public final Object value;

    public TaggedValue(final w2.x_2 value) {
        super();
        this.tag = 1;
        value.getClass();
        this.value = value;
    }

    public TaggedValue(final ActionDispatcher value) {
        super();
        this.tag = 0;
        this.value = value;
    }
}
