/*
 * Holds an index and a kind; raise always throws IndexOutOfBoundsException, with a message naming
 * the index argument it is given.
 */
package util;

/** Throws for a list index that is out of range. */
public final class IndexThrower {
    public final int index;
    public final int kind;

    public IndexThrower(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    public void raise(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }
}
