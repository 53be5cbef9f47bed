/*
 * Moves the practice ad screen on to the exam results whichever way the full screen ad ends, so a
 * failed show does not leave the user on the ad screen.
 */
package app.sellalin.ui;

import com.drarirel.android.app.sellalin.PracticeModeAdActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full screen content callback of the practice ad screen: once the ad is dismissed, or fails to
 * show, the exam results are opened.
 */
public final class PracticeAdContentCallback extends FullScreenContentCallback {
    public final PracticeModeAdActivity activity;

    public PracticeAdContentCallback(PracticeModeAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        PracticeModeAdActivity.launchExamResults(this.activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The error is not inspected; a failure takes the same path as a dismissal.
        PracticeModeAdActivity.launchExamResults(this.activity);
    }
}
