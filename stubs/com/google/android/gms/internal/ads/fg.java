package com.google.android.gms.internal.ads;

import android.os.IBinder;

// Stand-in for the ads SDK's binder proxy base: w is the remote binder, x its interface descriptor.
public class fg {
    public final IBinder w;
    public final String x;

    public fg(IBinder binder, String descriptor, int code) {
        this.w = binder;
        this.x = descriptor;
    }
}
