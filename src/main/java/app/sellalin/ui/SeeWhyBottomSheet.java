/*
 * Bottom sheet that shows a titled explanation passed in through its arguments bundle. It inflates
 * the layout, wires the parent layout to a ScreenClickListener and asks the sheet to open fully
 * expanded. It then copies the section_title and section_content strings into their text views.
 * Without arguments, both texts keep whatever the layout defines.
 */
package app.sellalin.ui;

import android.app.Dialog;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drarirel.android.app.sellalin.R;

public final class SeeWhyBottomSheet extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.see_why_bottom_sheet, container, false);
        ViewGroup seeWhyLayout = view.findViewById(R.id.see_why_parent);
        // A click anywhere on the parent layout dismisses the sheet.
        seeWhyLayout.setOnClickListener(new ScreenClickListener(3, this));
        // Expansion runs only when a BottomSheetDialog is attached; otherwise the sheet keeps its
        // default state.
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
        BaseBundle arguments = getArguments();
        if (arguments != null) {
            TextView sectionTitle  = view.findViewById(R.id.see_why_section_title);
            // A missing key gives null, which leaves the text view empty.
            sectionTitle.setText(arguments.getString("section_title"));
            TextView sectionContent = view.findViewById(R.id.see_why_section_content);
            sectionContent.setText(arguments.getString("section_content"));
        }
        return view;
    }
}
