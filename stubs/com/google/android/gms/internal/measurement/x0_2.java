package com.google.android.gms.internal.measurement;

import android.os.Bundle;

// Stand-in for the measurement SDK's task that logs one event through its service.
public final class x0_2 implements Runnable {
    private final l1_2 sdk;
    private final String origin;
    private final String name;
    private final Bundle params;

    public x0_2(l1_2 sdk, String origin, String name, Bundle params, int kind) {
        this.sdk = sdk;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        if (sdk.f != null) {
            sdk.f.logEvent(origin, name, params);
        }
    }
}
