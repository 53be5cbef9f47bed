package n;

import android.view.MenuItem;

// Stand-in for AppCompat's MenuBuilder.Callback (item selected, mode change).
public interface j_2 {
    boolean l(l_2 menu, MenuItem item);

    void m(l_2 menu);
}
