package h;

import android.view.Window;

// Stand-in for AppCompat's ToolbarActionBar: c its toolbar wrapper, d the window callback.
public class k0_2 {
    public final Decor c;
    public final Window.Callback d;

    public k0_2(Decor c, Window.Callback d) {
        this.c = c;
        this.d = d;
    }

    /** The toolbar wrapper: a is its toolbar. */
    public static final class Decor {
        public final Overflow a;

        public Decor(Overflow a) {
            this.a = a;
        }
    }

    /** o tells whether the overflow menu is showing. */
    public interface Overflow {
        boolean o();
    }
}
