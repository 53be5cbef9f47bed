/*
 * Opens the private preferences file named after the package plus "_preferences", so every caller
 * in the same package shares one store.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences, the one store every screen reads and writes. */
public final class PreferencesHelper {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
