/*
 * Bottom sheet dialog fragment with a single number input for jumping to a question. onAttach
 * takes the host context as the callback. onCreateView inflates the layout and wires the input's
 * editor action to JumpToEditorActionListener. When a bottom sheet dialog already exists, it also
 * asks the sheet to open expanded.
 */
package app.sellalin.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drarirel.android.app.sellalin.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class JumpToQuestionSheet extends BottomSheetDialogFragment {
    /**
     * Set in onAttach and read by JumpToEditorActionListener when Done is pressed.
     */
    public NumberSelectedCallback callback;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host activity to implement NumberSelectedCallback; any other host
        // fails here with ClassCastException.
        this.callback = (NumberSelectedCallback) context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, android.os.Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.jump_to_sheet, viewGroup, false);
        ((AppCompatEditText) view.findViewById(R.id.jump_to_input)).setOnEditorActionListener(new JumpToEditorActionListener(this));
        // With no dialog, or a dialog that is not a BottomSheetDialog, the expand step is skipped
        // and the view is returned unchanged.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            BottomSheetBehavior behavior = null;
            BottomSheetDialog bottomSheetDialog = dialog instanceof BottomSheetDialog ? (BottomSheetDialog) dialog : null;
            if (bottomSheetDialog != null) {
                behavior = bottomSheetDialog.getBehavior();
            }
            if (behavior != null) {
                // The sheet opens fully rather than at its peek height.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        return view;
    }
}
