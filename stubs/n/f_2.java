package n;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

// Stand-in for AppCompat's cascading menu popup: A its handler, C its shown menus (n.e_2).
public class f_2 {
    public final Handler A = new Handler(Looper.getMainLooper());
    public final ArrayList C = new ArrayList();
}
