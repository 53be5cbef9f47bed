package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK supplier: a returns the loaded ad.
public interface gu0 {
    u6.b_2 a();
}
