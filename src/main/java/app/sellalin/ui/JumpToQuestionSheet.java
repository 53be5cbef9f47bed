package app.sellalin.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.drarirel.android.app.sellalin.R;

import w5.g_2;
import w5.h_2;

public final class JumpToQuestionSheet extends h_2 {
    public NumberSelectedCallback callback;

    @Override
    public final void s(Context context) {
        super.s(context);
        // The attaching context must implement NumberSelectedCallback, or this cast throws
        // ClassCastException.
        this.callback = (NumberSelectedCallback) context;
    }

    @Override
    public final View u(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.jump_to_sheet, viewGroup, false);
        ((AppCompatEditText) view.findViewById(R.id.jump_to_input)).setOnEditorActionListener(new JumpToEditorActionListener(this));
        Dialog dialog = this.z0;
        if (dialog != null) {
            BottomSheetBehavior behavior = null;
            g_2 bottomSheetDialog = dialog instanceof g_2 ? (g_2) dialog : null;
            if (bottomSheetDialog != null) {
                behavior = bottomSheetDialog.i();
            }
            if (behavior != null) {
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully rather than at
                // its peek height.
                behavior.I(3);
            }
        }
        return view;
    }
}
