package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's media view delegate: S1 sets the image scale type (wrapped).
public interface vm {
    void S1(e5.b_2 scaleType);
}
