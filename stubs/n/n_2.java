package n;

import android.view.MenuItem;

// Stand-in for AppCompat's MenuItemImpl.
public abstract class n_2 implements MenuItem {
}
