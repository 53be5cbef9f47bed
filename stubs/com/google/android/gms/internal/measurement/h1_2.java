package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's listener wrapper around a y6.b_2 event listener.
public final class h1_2 {
    public final y6.b_2 a;

    public h1_2(y6.b_2 a) {
        this.a = a;
    }
}
