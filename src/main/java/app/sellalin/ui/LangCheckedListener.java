/*
 * Writes every toggle straight to the preferences PreferencesHelper returns for the settings
 * activity, so the stored flag follows the switch with no separate save step.
 */
package app.sellalin.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import prefs.PreferencesHelper;

import com.drarirel.android.app.sellalin.SettingsActivity;

/**
 * Checked-change listener of the settings screen's Spanish switch: saves SPANISH_LANG_KEY as the
 * switch's new state. kind is stored as the caller passes it.
 */
public final class LangCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int kind;

    public LangCheckedListener(SettingsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences.Editor editor = PreferencesHelper.getPreferences(this.activity).edit();
        editor.putBoolean("SPANISH_LANG_KEY", isChecked);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the toggle does not wait on storage.
        editor.apply();
    }
}
