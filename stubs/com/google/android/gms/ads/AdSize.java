// Stand-in for Google Mobile Ads (not served): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** An anchored adaptive banner: the given width, and a height of width / 6.4 kept within 50..90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Context is ignored here, unlike the library; width 320 gives 50 dp.
        int height = Math.round(width / 6.4f);
        return new AdSize(width, Math.max(50, Math.min(90, height)));
    }
}
