// Stand-in for Google Mobile Ads (not served): a full-screen ad. With no ad server, load answers
// no fill; only a test may make it fill (setFillForTest).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    private static volatile boolean fillForTest;

    /** For tests only: true makes load answer with an ad that shows and is dismissed at once. */
    public static void setFillForTest(boolean fill) {
        fillForTest = fill;
    }

    /** Answers on the main looper: no fill, unless a test asked for fill. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Read now, so a later setFillForTest does not change an answer already posted.
        final boolean fill = fillForTest;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                loadCallback.onAdLoaded(new TestAd());
            } else {
                // 3 is the library's no-fill code.
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            }
        });
    }

    public abstract void show(Activity activity);

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    /** The ad a test's fill gives: showing it reports shown, then dismissed. */
    private static final class TestAd extends InterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void show(Activity activity) {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                // Dismissed at once, unlike a real ad, which waits for the user.
                callback.onAdDismissedFullScreenContent();
            }
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }
}
