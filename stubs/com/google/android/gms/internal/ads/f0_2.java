package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.Map;

// Stand-in for the ads SDK's overlay state: w and x the overlay's texts, v its open flag, h sends an event.
public class f0_2 {
    public String w;
    public String x;
    public boolean v;

    public void h(String event, Map params) {
        Log.d("Ads", event + " " + params);
    }
}
