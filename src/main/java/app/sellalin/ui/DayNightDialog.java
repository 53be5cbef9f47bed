package app.sellalin.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drarirel.android.app.sellalin.R;
import com.drarirel.android.app.sellalin.SettingsActivity;

/**
 * The caller sets settingsActivity before a mode is picked. If it is unset, a pick updates no
 * label and saves nothing.
 */
public final class DayNightDialog extends BottomSheetDialogFragment {
    //Bottom sheet that handles presentation of app theme switch. User can select either of three
    //modes: light, dark, or system.

    //SettingsActivity whose theme label is updated when a mode is picked.
    public SettingsActivity settingsActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View bottomSheetUiContainer =
                inflater.inflate(R.layout.fragment_daynight_dialog, container, false);
        //RadioGroup: The parent view for the three different options.
        RadioGroup radioGroupView = bottomSheetUiContainer.findViewById(R.id.daynight_radio_group);
        //Three possible choices for app theme: light, dark, or system default.
        RadioButton lightSelection = bottomSheetUiContainer.findViewById(R.id.daynight_light);
        RadioButton darkSelection = bottomSheetUiContainer.findViewById(R.id.daynight_dark);
        RadioButton systemSelection = bottomSheetUiContainer.findViewById(R.id.daynight_system);
        //Checks the option matching the current default night mode.
        switch(AppCompatDelegate.getDefaultNightMode()) {
            case AppCompatDelegate.MODE_NIGHT_NO -> lightSelection.setChecked(true);
            case AppCompatDelegate.MODE_NIGHT_YES -> darkSelection.setChecked(true);
            default -> systemSelection.setChecked(true);
        }
        // The listener is attached after the initial setChecked call. This way, preselecting the
        // current mode does not fire the save and dismiss path in DayNightCheckListener.
        radioGroupView.setOnCheckedChangeListener(new DayNightCheckListener(this));
        // This is skipped when getDialog() is null or not a BottomSheetDialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            BottomSheetDialog dialog2 = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
            if (dialog2 != null) {
                BottomSheetBehavior<?> behavior = dialog2.getBehavior();
                if (behavior != null) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        }
        return bottomSheetUiContainer;
    }
}
