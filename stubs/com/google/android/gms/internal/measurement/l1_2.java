package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;

// Stand-in for the measurement SDK: c its listener pairs, f its service (null when none), a runs a task.
public class l1_2 {
    public final ArrayList c = new ArrayList();
    public Service f;

    public void a(Runnable task) {
        task.run();
    }

    /** The measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(h1_2 listener);

        void logEvent(String origin, String name, Bundle params);
    }
}
