package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK marker interface; the merged code calls nothing of it.
public interface y61 {
}
