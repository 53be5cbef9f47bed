/*
 * One final class stands in for many unrelated callbacks: each constructor records an integer kind
 * and a target object, and most methods cast target to the type they need and forward to it. Only
 * the int constructor and get() branch on kind, so callers must build an instance whose target
 * matches the methods they will call, or the cast fails. Some methods wrap work in task objects
 * handed to another object's a() method or post it with a delay, and two menu callbacks share a
 * Handler token so one can cancel what the other posted.
 */
package app.version;

import a5.d_2;

import android.content.Context;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import b2.q0_2;
import b2.r0_2;
import b2.r1_2;

import c4.s_2;

import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.f11;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gu0;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.kk;
import com.google.android.gms.internal.ads.vm;
import com.google.android.gms.internal.ads.y61;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.x0_2;

import g8.b1_2;
import g8.n_2;
import g8.u0_2;

import h.k0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.listener.BundleListener;

import m4.k_2;

import m6.a0_2;

import n.f_2;
import n.j_2;
import n.l_2;

import n5.k4_2;
import n5.n1;
import n5.o2_2;
import n5.w1_2;
import n5.z1_2;

import o.e2_2;

import q5.g_2;

import x4.h_2;

import y4.e_2;
import y4.m_2;

import kotlin.jvm.functions.Function1;

public final class CompositeAdapter implements z0.c_2, h_2, r1_2, gu0, BundleListener, g_2, i8.b_2, j_2, n3.b_2, y61, e2_2, k4_2 {
    /**
     * Role tag chosen by the constructor; read again only by get(), where 15 selects one branch
     * and any other value the other.
     */
    public final int kind;
    /**
     * Delegate for the current role, cast on every call, so its type must match the methods the
     * caller will use.
     */
    public Object target;

    public static volatile CompositeAdapter instance;

    public CompositeAdapter(TextView textView) {
        target = new h1.h_2(textView);
        kind = 18;
    }
    public CompositeAdapter(boolean initial){
        kind = 6;
        target = new AtomicBoolean(initial);
    }

    /**
     * Role 14: target is the owner, which q() later reads through its e field.
     */
    public CompositeAdapter(g7.k_2 owner, String str) {
        target = owner;
        kind = 14;
    }

    public CompositeAdapter(int i, Object obj) {
        kind = i;
        target = obj;
    }

    /**
     * Kind 26 starts with a null target; every other kind gets an empty HashSet, the set that
     * getItems() locks and wraps.
     */
    public CompositeAdapter(int i) {
        kind = i;
        switch (i) {
            case 26:
                target = null;
                break;
            default:
                target = new HashSet();
                break;
        }
    }

    // Only a single-character string maps to a state; anything else is UNINITIALIZED.
    public static CompositeAdapter ofSingleChar(String str) {
        // For example "a" yields z1_2.e('a'), while null, "" and "ab" all yield UNINITIALIZED,
        // since isEmpty treats null as empty.
        w1_2 state =
            TextUtils.isEmpty(str) || str.length() > 1 ? w1_2.UNINITIALIZED : z1_2.e(str.charAt(0));
        return new CompositeAdapter(27, state);
    }

    @Override
    public u6.b_2 a() {
        k_2 service = (k_2) target;
        // Calls i4 on the target with its own x field, the string "BANNER", an empty Bundle and
        // nulls or zero elsewhere, then casts b.d() of the result.
        return (u6.b_2) service.i4(service.x, null, "BANNER", null, null, 0, null, new Bundle(), null).b.d();
    }

    @Override
    public void accept(Object obj, Object obj2) {
        try {
            e_2 client = (d_2) obj;
            q5.h_2 val = (q5.h_2) obj2;
            fg fg1 = (a5.a_2) client.t();
            m_2 it = (m_2) target;
            int i = i5.b_2.a;
            // Parcel layout: interface token, then 0 when the target is null, or 1 followed by the
            // target's own parcel form.
            Parcel obtain = Parcel.obtain();
            obtain.writeInterfaceToken(fg1.x);
            if (it == null) {
                obtain.writeInt(0);
            } else {
                obtain.writeInt(1);
                it.writeToParcel(obtain, 0);
            }
            try {
                // Sends transaction code 1 with no reply parcel and flags value 1.
                fg1.w.transact(1, obtain, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                obtain.recycle();
            }
            // The q5.h_2 result is completed with null only after transact returns; a failure
            // skips this and propagates.
            val.a(null);
        } catch (Throwable undeclared$) {
            // Checked exceptions such as RemoteException leave unwrapped through rethrow$, since
            // accept cannot declare them.
            throw rethrow$(undeclared$);
        }
    }

    public Set getItems() {
        Set unmodifiableSet;
        // The result is a read-only view, not a copy, so later changes to the set show through it
        // and iterating it is not covered by this lock.
        synchronized ((HashSet) this.target) {
            unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
        }
        return unmodifiableSet;
    }

    @Override
    public View j(int index) {
        return ((q0_2) target).u(index);
    }

    @Override
    public int k() {
        return ((q0_2) target).D();
    }

    @Override
    public int h(View view) {
        // Outer left edge: left minus the b.left inset in the layout params minus the left margin;
        // left 50, inset 4, margin 8 gives 38.
        return view.getLeft() - ((r0_2) view.getLayoutParams()).b.left - ((ViewGroup.MarginLayoutParams) ((r0_2) view.getLayoutParams())).leftMargin;
    }

    @Override
    public int o(View view) {
        // Mirror of h(): right plus b.right inset plus right margin, so right 200, inset 4, margin
        // 8 gives 212.
        return view.getRight() + ((r0_2) view.getLayoutParams()).b.right + ((ViewGroup.MarginLayoutParams) ((r0_2) view.getLayoutParams())).rightMargin;
    }

    @Override
    public q5.n_2 q(Object obj) {
        o7.a_2 settings = (o7.a_2) obj;
        g7.m_2 controller = ((g7.k_2) target).e;
        if (settings != null) {
            // Both q5.n_2 tasks, g7.m_2.a(controller) and the m.j call, go to e5_2.O as one list.
            return e5_2.O(Arrays.asList(new q5.n_2[]{g7.m_2.a(controller), controller.m.j(null, controller.e.a)}));
        }
        // Null settings skip both tasks; a warning is logged and e5_2.m(null) returned instead.
        Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
        return e5_2.m(null);
    }

    // Logs the bundle as an "_ae" event with origin "clx", unless that origin or event is blocked
    // or the bundle already carries one of the reserved keys.
    @Override
    public void onBundleReceived(Bundle bundle) {
        x6.b_2 connector = (x6.b_2) target;
        if (!y6.a_2.c.contains("clx") && !y6.a_2.b.contains("_ae")) {
            t6.h_2 keys = y6.a_2.d;
            // Any bundle already holding a key from y6.a_2.d is dropped without logging.
            int y = keys.y;
            for (int i = 0; i < y; i++) {
                if (bundle.containsKey((String) keys.get(i))) {
                    return;
                }
            }
            // This writes into the caller's Bundle, so the "_r" entry stays on it after the call.
            bundle.putLong("_r", 1L);
            l1_2 sdk = (l1_2) connector.a.w;
            // The event goes out as an x0_2 task handed to the sdk's a() method.
            sdk.a(new x0_2(sdk, "clx", "_ae", bundle, 1));
        }
    }

    public void registerListener(y6.b_2 eventListener) {
        h1_2 listener;
        l1_2 sdk = (l1_2) target;
        // Check and add share one lock on sdk.c, so two threads cannot both register the same
        // listener; equality is tested against the first element of each stored Pair.
        synchronized (sdk.c) {
            for (int i = 0; i < sdk.c.size(); i++) {
                if (eventListener.equals(((Pair) sdk.c.get(i)).first)) {
                    Log.w((String) "FA", (String) "OnEventListener already registered.");
                    return;
                }
            }
            h1_2 created = new h1_2(eventListener);
            sdk.c.add(new Pair(eventListener, created));
            listener = created;
        }
        // With sdk.f present, registration is tried on the calling thread first; the return after
        // success keeps the queued path below from registering a second time.
        if (sdk.f != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                sdk.f.registerOnMeasurementEventListener(listener);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Reached when sdk.f is null or the direct call threw one of the listed exceptions;
        // registration then goes through a w0_2 task.
        sdk.a(new w0_2(sdk, listener, 3));
    }

    @Override
    public int f() {
        q0_2 parent = (q0_2) target;
        return parent.n - parent.E();
    }

    @Override
    public boolean l(l_2 menu, MenuItem menuItem) {
        return false;
    }

    @Override
    public void m(l_2 menu) {
        k0_2 host = (k0_2) target;
        // If host.c.a.o() is true the panel with feature id 108 is closed; otherwise the menu
        // opens only when onPreparePanel for feature 0 accepts it.
        if (host.c.a.o()) {
            host.d.onPanelClosed(108, menu);
        } else if (host.d.onPreparePanel(0, (View) null, menu)) {
            host.d.onMenuOpened(108, menu);
        }
    }

    /**
     * Removes only callbacks posted with this menu as token, the token n() uses, so a pending
     * delayed task for this menu is dropped.
     */
    @Override
    public void e(l_2 menu, MenuItem menuItem) {
        ((f_2) target).A.removeCallbacksAndMessages(menu);
    }

    @Override
    public void n(l_2 menu, n.n_2 item) {
        n.e_2 next;
        f_2 popup = (f_2) target;
        // A null token clears every pending callback and message, not just this menu's.
        popup.A.removeCallbacksAndMessages(null);
        ArrayList childNumbers = popup.C;
        int childNums = childNumbers.size();
        int i = 0;
        // Linear search for the entry in C whose b is this menu; -1 means not found, and then
        // nothing is posted.
        while (true) {
            if (i >= childNums) {
                i = -1;
                break;
            } else if (menu == ((n.e_2) childNumbers.get(i)).b) {
                break;
            } else {
                i++;
            }
        }
        if (i != -1) {
            int i2 = i + 1;
            // The following entry is passed on, or null for the last one: with three entries and
            // the menu at index 2, next is null.
            if (i2 < childNumbers.size()) {
                next = (n.e_2) childNumbers.get(i2);
            } else {
                next = null;
            }
            // Runs the h4.c_2 task 200 ms from now in uptime, tagged with menu so e() can cancel
            // it.
            popup.A.postAtTime(new h4.c_2(this, next, item, menu, 3, false), menu, SystemClock.uptimeMillis() + 200);
        }
    }

    @Override
    public Object i(z0.b_2 completer) {
        return ((Function1) target).invoke(completer);
    }

    public void handleOverlayEvent(f11 event) {
        f0_2 overlay = (f0_2) target;
        String b = event.b;
        int a = event.a;
        // A non-empty b is stored in overlay.w unless kk.Jc reads true; this runs before the
        // switch, so code 8157 clears it right away.
        if (!TextUtils.isEmpty(b)) {
            hk flag = kk.Jc;
            if (!(Boolean) s_2.e.c.a(flag)) {
                overlay.w = b;
            }
        }
        // 8152, 8153 and 8155 report opened, clicked and closed with empty maps; 8157 resets w, x
        // and v silently; 8160 to 8162 report a failed open with the code as text, so 8161 sends
        // error "8161"; other codes are ignored.
        switch (a) {
            case 8152:
                overlay.h("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                overlay.h("onLMDOverlayClicked", new HashMap());
                return;
            case 8155:
                overlay.h("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                overlay.w = null;
                overlay.x = null;
                overlay.v = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap hashMap = new HashMap();
                hashMap.put("error", String.valueOf(a));
                overlay.h("onLMDOverlayFailedToOpen", hashMap);
                return;
            default:
                return;
        }
    }

    public void setImageScaleType(ImageView.ScaleType imageScaleType) {
        vm delegate = ((l4.d_2) this.target).w;
        // Nothing happens when the delegate or the scale type is null.
        if (delegate != null) {
            if (imageScaleType != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    delegate.S1(new e5.b_2(imageScaleType));
                } catch (RemoteException e) {
                    g4.j_2.f("Unable to call setMediaViewImageScaleType on delegate", e);
                }
            }
        }
    }

    @Override
    public void c(String str, Bundle bundle, String name) {
        // A null or empty str logs an "_err" event with origin "auto", the given bundle and the
        // current wall-clock time.
        if (TextUtils.isEmpty(str)) {
            o2_2 sdk = (o2_2) target;
            n1 state = (n1) sdk.v;
            state.F.getClass();
            sdk.u("auto", "_err", bundle, true, true, System.currentTimeMillis());
        } else {
            o2_2 sdk = (o2_2) target;
            sdk.getClass();
            // A non-empty str is reported through n_2.j instead of being logged.
            n_2.j("Unexpected call on client side");
        }
    }

    @Override
    public void d(int i, long startMillis, String str) {
        // Elapsed time is now minus startMillis: a start of 1000 read at 1750 passes 750.
        long currentTimeMillis = System.currentTimeMillis() - startMillis;
        ((b4.g_2) target).C.e(i, currentTimeMillis, null, null, str);
    }

    /**
     * Same elapsed-time rule as d(), forwarded to b() without the string.
     */
    @Override
    public void g(int i, long startMillis) {
        ((b4.g_2) target).C.b(i, System.currentTimeMillis() - startMillis);
    }

    @Override
    public Object get() {
        // Kind 15 wraps the i8.d_2 target's value in a u0_2; any other kind treats target as a0_2
        // and builds a fresh h5.e_2 from its w context on each call.
        switch (kind) {
            case 15:
                b1_2 value = (b1_2) ((i8.d_2) target).get();
                return new u0_2(value);
            default:
                Context context = (Context) ((a0_2) target).w;
                h5.e_2 result = new h5.e_2(context, new q1.a_2(), new p8.d_2(), 15);
                return result;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow$(...), and it never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
