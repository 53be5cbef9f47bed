package com.google.android.gms.internal.measurement;

import java.util.List;

// Stand-in for Play services' Tasks helpers: O waits for all tasks, m gives a completed task.
public final class e5_2 {
    private e5_2() {
    }

    /** The stand-in's tasks are always complete, so the combined task is complete at once. */
    public static q5.n_2 O(List tasks) {
        return new q5.n_2(null);
    }

    public static q5.n_2 m(Object result) {
        return new q5.n_2(result);
    }
}
