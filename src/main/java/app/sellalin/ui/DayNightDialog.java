package app.sellalin.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drarirel.android.app.sellalin.R;
import com.drarirel.android.app.sellalin.SettingsActivity;

/**
 * The caller sets settingsActivity before a mode is picked. If it is unset, a pick updates no
 * label and saves nothing.
 */
public final class DayNightDialog extends w5.h_2 {
    //Bottom sheet that handles presentation of app theme switch. User can select either of three
    //modes: light, dark, or system.

    //SettingsActivity whose theme label is updated when a mode is picked.
    public SettingsActivity settingsActivity;
    @Override
    public View u(LayoutInflater inflater, ViewGroup container) {
        View bottomSheetUiContainer =
                inflater.inflate(R.layout.fragment_daynight_dialog, container, false);
        //RadioGroup: The parent view for the three different options.
        RadioGroup radioGroupView = bottomSheetUiContainer.findViewById(R.id.daynight_radio_group);
        //Three possible choices for app theme: light, dark, or system default.
        RadioButton lightSelection = bottomSheetUiContainer.findViewById(R.id.daynight_light);
        RadioButton darkSelection = bottomSheetUiContainer.findViewById(R.id.daynight_dark);
        RadioButton systemSelection = bottomSheetUiContainer.findViewById(R.id.daynight_system);
        //Checks the option matching the current default night mode.
        switch(h.n_2.w) {
            case 1 -> lightSelection.setChecked(true);
            case 2 -> darkSelection.setChecked(true);
            default -> systemSelection.setChecked(true);
        }
        // The listener is attached after the initial setChecked call. This way, preselecting the
        // current mode does not fire the save and H path in DayNightCheckListener.
        radioGroupView.setOnCheckedChangeListener(new DayNightCheckListener(this));
        // This is skipped when z0 is null or not a w5.g_2.
        Dialog dialog = z0;
        if (dialog != null) {
            w5.g_2 dialog2 = dialog instanceof w5.g_2 ? (w5.g_2) dialog : null;
            if (dialog2 != null) {
                BottomSheetBehavior<?> behavior = dialog2.i();
                if (behavior != null) {
                    behavior.I(3);
                }
            }
        }
        return bottomSheetUiContainer;
    }
}
