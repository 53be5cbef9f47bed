package t6;

import java.util.AbstractList;

// Stand-in for an immutable list: y is its size.
public final class h_2 extends AbstractList {
    private final Object[] items;
    public final int y;

    public h_2(Object[] items) {
        this.items = items.clone();
        this.y = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return y;
    }
}
