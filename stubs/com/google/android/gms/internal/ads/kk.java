package com.google.android.gms.internal.ads;

// Stand-in for the ads SDK's flag list; Jc is off by default.
public final class kk {
    public static final hk Jc = new hk(Boolean.FALSE);

    private kk() {
    }
}
