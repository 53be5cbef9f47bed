/*
 * Passes a binder, interface descriptor and code straight to the fg base and adds the a_2 type,
 * with no behaviour of its own.
 */
package binder;

import android.os.IBinder;

import com.google.android.gms.internal.ads.fg;

import app.binder.a_2;

public final class RemoteInterfaceProxy extends fg implements a_2 {
    public RemoteInterfaceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
