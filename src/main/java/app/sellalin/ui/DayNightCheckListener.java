package app.sellalin.ui;

import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.drarirel.android.app.sellalin.R;
import com.drarirel.android.app.sellalin.SettingsActivity;

import prefs.PreferencesHelper;

/**
 * Maps the checked radio id to a mode value: light 1, dark 2, system -1. DayNightDialog reads the
 * same values back from AppCompatDelegate.getDefaultNightMode().
 */
public final class DayNightCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final DayNightDialog dayNightDialog;
    public DayNightCheckListener(DayNightDialog dayNightDialog) {
        this.dayNightDialog = dayNightDialog;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int nightModeId;
        switch(checkedId) {
            case R.id.daynight_light:
                nightModeId = AppCompatDelegate.MODE_NIGHT_NO;
                break;
            case R.id.daynight_dark:
                nightModeId = AppCompatDelegate.MODE_NIGHT_YES;
                break;
            case R.id.daynight_system:
                nightModeId = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
                break;
            // An unknown id stops here, so nothing is applied or saved.
            default:
                return;
        }
        SettingsActivity activity = dayNightDialog.settingsActivity;
        // With no activity attached, the mode is neither applied nor saved, but dismiss still runs
        // below.
        if(activity != null) {
            AppCompatDelegate.setDefaultNightMode(nightModeId);
            TextView themeMode = activity.themeModeView;
            int mode = AppCompatDelegate.getDefaultNightMode();
            // The label follows getDefaultNightMode() as read after the set, not checkedId. Any value other than
            // 1 or 2 shows as system.
            ThemeMode currentMode = mode != AppCompatDelegate.MODE_NIGHT_NO ? mode != AppCompatDelegate.MODE_NIGHT_YES ? ThemeMode.SYSTEM : ThemeMode.DARK : ThemeMode.LIGHT;
            themeMode.setText(
                    switch (currentMode) {
                        case LIGHT -> activity.getString(R.string.theme_light);
                        case DARK -> activity.getString(R.string.theme_dark);
                        case SYSTEM -> activity.getString(R.string.theme_system);
                    });
            SharedPreferences preferences = PreferencesHelper.getPreferences(activity);
            SharedPreferences.Editor editor = preferences.edit();
            // The same value as passed to setDefaultNightMode is stored, so -1 is saved for system.
            editor.putInt("NEW_DARK_MODE_KEY", nightModeId);
            editor.apply();
        }

        dayNightDialog.dismiss();
    }
}
