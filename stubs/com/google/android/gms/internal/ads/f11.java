package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's overlay event: a its code, b its text.
public final class f11 {
    public final int a;
    public final String b;

    public f11(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
