package a5;

import android.os.IBinder;

import com.google.android.gms.internal.ads.fg;

// Stand-in for a Play services remote service proxy (a binder plus its interface descriptor).
public class a_2 extends fg {
    public a_2(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
