package g8;

import android.util.Log;

// Stand-in for a library message helper: j logs a warning, q throws NullPointerException.
public final class n_2 {
    private n_2() {
    }

    public static void j(String message) {
        Log.w("Library", message);
    }

    public static void q(String message) {
        throw new NullPointerException(message);
    }
}
