/*
 * Applies window insets as padding. Each time insets are dispatched, the view's padding is set to
 * the system bars' left, top, right and bottom sizes, replacing any padding it had.
 */
package insets;

import android.app.Activity;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Pads a screen's root view by the system bars' insets; kind names the screen that set it. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;
    public final Activity activity;

    public InsetsListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getSystemWindowInsets();
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning CONSUMED keeps these insets from being applied again by child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
