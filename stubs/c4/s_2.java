package c4;

import com.google.android.gms.internal.ads.hk;

// Stand-in for the ads SDK's client singleton: e.c.a(flag) reads a flag, here its default value.
public final class s_2 {
    public static final s_2 e = new s_2();
    public final Flags c = new Flags();

    /** Reads flags; with no server configuration each flag has its default value. */
    public static final class Flags {
        public Object a(hk flag) {
            return flag.defaultValue;
        }
    }
}
