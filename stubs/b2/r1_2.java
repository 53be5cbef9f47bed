package b2;

import android.view.View;

// Stand-in for RecyclerView's ViewBoundsCheck.Callback (child at, parent start/end, child start/end).
public interface r1_2 {
    View j(int index);

    int k();

    int f();

    int h(View view);

    int o(View view);
}
