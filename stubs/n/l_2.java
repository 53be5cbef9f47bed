package n;

import android.view.Menu;

// Stand-in for AppCompat's MenuBuilder.
public abstract class l_2 implements Menu {
}
