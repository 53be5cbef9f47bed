package o;

import android.view.MenuItem;

// Stand-in for AppCompat's MenuItemHoverListener (hover exit, hover enter).
public interface e2_2 {
    void e(n.l_2 menu, MenuItem item);

    void n(n.l_2 menu, n.n_2 item);
}
