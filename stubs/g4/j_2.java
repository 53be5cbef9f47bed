package g4;

import android.util.Log;

// Stand-in for the ads SDK's logger: f logs an error.
public final class j_2 {
    private j_2() {
    }

    public static void f(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
