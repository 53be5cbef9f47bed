package app.sellalin.ui;

import android.app.Dialog;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drarirel.android.app.sellalin.R;

/**
 * Bottom sheet that shows one section title and its content. The argument keys must match those
 * written by ResultClickListener.
 */
public final class SeeWhyBottomSheet extends w5.h_2 {
    @Override
    public View u(LayoutInflater inflater, ViewGroup container) {
        View container2 = inflater.inflate(R.layout.see_why_bottom_sheet, container, false);
        ViewGroup seeWhyLayout = container2.findViewById(R.id.see_why_parent);
        // A click anywhere on the parent layout goes to the n_2 listener.
        seeWhyLayout.setOnClickListener(new com.google.android.material.datepicker.n_2(3, this));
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
        BaseBundle arguments = A;
        // With no arguments, both text views keep the layout's text.
        if (arguments != null) {
            TextView sectionTitle  = container2.findViewById(R.id.see_why_section_title);
            sectionTitle.setText(arguments.getString("section_title"));
            TextView sectionContent = container2.findViewById(R.id.see_why_section_content);
            sectionContent.setText(arguments.getString("section_content"));
        }
        return container2;
    }
}
