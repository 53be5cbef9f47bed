package com.google.android.gms.internal.measurement;

// Stand-in for the measurement SDK's task that registers an event listener with its service.
public final class w0_2 implements Runnable {
    private final l1_2 sdk;
    private final h1_2 listener;

    public w0_2(l1_2 sdk, h1_2 listener, int kind) {
        this.sdk = sdk;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (sdk.f != null) {
            sdk.f.registerOnMeasurementEventListener(listener);
        }
    }
}
