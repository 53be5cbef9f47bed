package h5;

import android.content.Context;

// Stand-in for a library component built from a context, two helpers and a number.
public final class e_2 {
    public final Context a;
    public final q1.a_2 b;
    public final p8.d_2 c;
    public final int d;

    public e_2(Context a, q1.a_2 b, p8.d_2 c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
