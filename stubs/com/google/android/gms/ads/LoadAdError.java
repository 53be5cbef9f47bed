// Stand-in for Google Mobile Ads (not served): the error an ad load fails with.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * Carries no response info.
     */
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
