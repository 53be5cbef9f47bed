/*
 * Wraps the ads SDK initialization as a two-argument function so it can run inside a coroutine;
 * invoke does the work and returns Unit without suspending.
 */
package app.sellalin.ui;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Start-up block MainActivity launches on the IO dispatcher: it initializes the ads SDK for the
 * activity. The continuation and arity are the ones the launch site passes; neither is used.
 */
public final class StartupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Activity activity;
    public final Continuation<? super Unit> continuation;
    public final int arity;

    public StartupTask(Activity activity, Continuation<? super Unit> continuation, int arity) {
        this.activity = activity;
        this.continuation = continuation;
        this.arity = arity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The activity is the context handed to MobileAds.initialize; the scope and completion
        // arguments are ignored.
        MobileAds.initialize(this.activity);
        return Unit.INSTANCE;
    }
}
