/*
 * Reads the horizontal system-bar inset of root when run and hands it, with adContainer, to the
 * banner method of the activity that kind selects. The activity is cast to the class that kind
 * names, so kind and activity must agree or run throws ClassCastException.
 */
package app.sellalin.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.drarirel.android.app.sellalin.ExamActivity;
import com.drarirel.android.app.sellalin.MixedPracticeActivity;
import com.drarirel.android.app.sellalin.PracticeModeActivity;

/**
 * Posted on API 35+, where the window is edge to edge: loads the screen's banner into adContainer
 * with the horizontal system-bar inset of root (kind 1 exam, 2 mixed practice, 3 practice).
 */
public final class AdContainerRunnable implements Runnable {
    public final View root;
    public final ViewGroup adContainer;
    public final Activity activity;
    public final int kind;

    public AdContainerRunnable(View root, ViewGroup adContainer, Activity activity, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Root insets are null while root is not attached to a window, so running before
        // attachment loads the banner with an inset of 0.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(this.root);
        int horizontalInset = 0;
        if (insets != null) {
            Insets bars = insets.getSystemWindowInsets();
            // Left and right are summed into one width, e.g. a 48 px left bar and a 0 px right bar
            // give 48; top and bottom are ignored.
            horizontalInset = bars.left + bars.right;
        }
        switch (this.kind) {
            case 1:
                ((ExamActivity) this.activity).loadBannerAd(this.adContainer, horizontalInset);
                break;
            case 2:
                ((MixedPracticeActivity) this.activity).loadBannerAd(this.adContainer, horizontalInset);
                break;
            // Any kind other than 1 and 2, not only 3, reaches the practice screen's
            // setupAdBanner.
            default:
                ((PracticeModeActivity) this.activity).setupAdBanner(this.adContainer, horizontalInset);
                break;
        }
    }
}
