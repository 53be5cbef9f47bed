package b2;

import android.graphics.Rect;
import android.view.ViewGroup;

// Stand-in for RecyclerView's LayoutParams: margins plus the decoration insets b.
public class r0_2 extends ViewGroup.MarginLayoutParams {
    public final Rect b = new Rect();

    public r0_2(int width, int height) {
        super(width, height);
    }
}
