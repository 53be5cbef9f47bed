package com.google.android.gms.internal.ads;

// Stand-in for an ads SDK flag: holds its default value.
public final class hk {
    public final Object defaultValue;

    public hk(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
