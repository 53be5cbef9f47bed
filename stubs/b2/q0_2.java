package b2;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for RecyclerView's LayoutManager: children and padding of its list, n its width.
public class q0_2 {
    private final ViewGroup parent;
    public int n;

    public q0_2(ViewGroup parent) {
        this.parent = parent;
    }

    public View u(int index) {
        return parent.getChildAt(index);
    }

    public int D() {
        return parent.getPaddingLeft();
    }

    public int E() {
        return parent.getPaddingRight();
    }
}
