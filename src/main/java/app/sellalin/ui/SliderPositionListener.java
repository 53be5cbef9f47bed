package app.sellalin.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;

import com.drarirel.android.app.sellalin.PreExamActivity;

/**
 * Moves the slider icon to the right end of the slider background.
 */
public final class SliderPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PreExamActivity activity;

    public SliderPositionListener(final PreExamActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        View sliderIcon = this.activity.sliderIcon;
        ViewPropertyAnimator defaultPosition = sliderIcon.animate();
        View sliderBackground = this.activity.sliderBackground;
        int backgroundWidth = sliderBackground.getWidth();
        sliderIcon = this.activity.sliderIcon;
        // Puts the icon's left edge at background width minus icon width, for example 600 - 48 =
        // 552. A duration of 0 jumps with no animation. Removed after the first pass, so a later
        // layout does not undo a drag.
        defaultPosition.x((float)(backgroundWidth - sliderIcon.getWidth())).setDuration(0L).start();
        sliderIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
