/*
 * Interstitial ad load callback shared by three practice screens, chosen by index. The stored
 * activity is cast to the type that index implies. On load, index 0 shows the ad over the mixed
 * practice screen and index 1 over practice mode. Any other index hides the ad screen's progress
 * bar, registers a PracticeAdContentCallback and then shows the ad. On a failed load, only index 2
 * acts: it launches the exam results directly.
 */
package app.sellalin.ui;

import android.view.View;

import com.drarirel.android.app.sellalin.MixedPracticeActivity;
import com.drarirel.android.app.sellalin.PracticeModeActivity;
import com.drarirel.android.app.sellalin.PracticeModeAdActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class PracticeAdCallback extends InterstitialAdLoadCallback {
    public final int index;
    /**
     * Must be the class the index implies: MixedPracticeActivity for 0, PracticeModeActivity for
     * 1, and PracticeModeAdActivity otherwise; a mismatch throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public PracticeAdCallback(AppCompatActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // InterstitialAdLoadCallback
    public void onAdFailedToLoad(LoadAdError error) {
        switch (this.index) {
            case 2:
                // Without a loaded ad, the ad screen goes straight on to the exam results.
                PracticeModeAdActivity.launchExamResults((PracticeModeAdActivity) this.activity);
                return;
            // For every index except 2, a failed load is ignored and nothing happens.
            default:
                return;
        }
    }

    @Override // InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd ad) {
        switch (this.index) {
            case 0:
                ad.show((MixedPracticeActivity) this.activity);
                return;
            case 1:
                ad.show((PracticeModeActivity) this.activity);
                return;
            default:
                // Includes index 2 and any other index not listed.
                PracticeModeAdActivity practiceModeAdActivity = (PracticeModeAdActivity) this.activity;
                View view = practiceModeAdActivity.progressBar;
                if (view != null) {
                    // INVISIBLE hides the progress bar but keeps its layout space.
                    view.setVisibility(View.INVISIBLE);
                    PracticeAdContentCallback contentCallback = new PracticeAdContentCallback(practiceModeAdActivity);
                    // The content callback is registered before the ad is shown.
                    ad.setFullScreenContentCallback(contentCallback);
                    ad.show(practiceModeAdActivity);
                    return;
                }
                // An uninitialized progressBar throws here, before the ad is shown or any callback
                // is registered.
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
        }
    }
}
