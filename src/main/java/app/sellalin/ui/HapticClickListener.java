/*
 * Click listener that gives virtual-key haptic feedback on the clicked view. The stored type is
 * kept but does not change what happens.
 */
package app.sellalin.ui;

import android.view.View;
import android.view.HapticFeedbackConstants;

public final class HapticClickListener implements View.OnClickListener {
    public final int type;

    public HapticClickListener(int type) {
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        // Every listener type gives the same feedback.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }
}
