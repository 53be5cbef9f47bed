/*
 * Registers a back-press callback tied to the owner's lifecycle and returns it, so the caller
 * keeps a handle to it.
 */
package back;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

/** Adds an enabled back callback for an owner whose back press runs the given function. */
public final class BackCallbacks {

    public static OnBackPressedCallback add(OnBackPressedDispatcher dispatcher, LifecycleOwner owner, Function1<? super OnBackPressedCallback, ?> fn) {
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The function receives the callback itself, so it can disable it or call remove
                // from inside.
                fn.invoke(this);
            }
        };
        dispatcher.addCallback(owner, callback);
        return callback;
    }
}
