/*
 * Bottom sheet for picking a state from the states string array. It reads the last saved position
 * from preferences and shows that state's name as the current choice. It then builds a list whose
 * adapter highlights the same position, and row taps update both the title and the saved position.
 * A layout listener is added to the list, two buttons get ManualClickListener handlers with types
 * 0 and 1, and the sheet is expanded when a BottomSheetDialog is attached.
 */
package app.sellalin.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.drarirel.android.app.sellalin.R;

import kotlin.collections.ArraysKt;

import prefs.PreferencesHelper;

public final class StateBottomSheet extends BottomSheetDialogFragment {
    // TextView that displays the state selected by user
    public TextView selectedTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cdl_state_bottom_sheet, container, false);

        //Initializing the selectedTitle field to the TextView from the layout
        int initialPosition = PreferencesHelper.getPreferences(requireContext()).getInt("LAST_STATE_POSITION_KEY", -1);
        selectedTitle = view.findViewById(R.id.cdl_state_selected_state);
        // -1 means no state has been saved yet, and the title then keeps its layout text.
        if(initialPosition != -1) {
            // The saved position indexes the states array directly, so it must lie within the
            // array's length.
            selectedTitle.setText(getResources().getStringArray(R.array.states)[initialPosition]);
        }
        RecyclerView statesList = view.findViewById(R.id.cdl_states_list);
        statesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter gets the same initial position, so the saved row is highlighted when bound.
        // It also gets this sheet, so row clicks can update selectedTitle.
        statesList.setAdapter(new StateListAdapter(requireContext(), initialPosition,
                ArraysKt.asList(getResources().getStringArray(R.array.states)), this));

        statesList.getViewTreeObserver()
                .addOnGlobalLayoutListener(new SheetHeightListener(statesList, this, view, 0));

        ((MaterialButton) view.findViewById(R.id.cdl_state_clear_button)).setOnClickListener(
                new ManualClickListener(this, 0));
        ((MaterialButton) view.findViewById(R.id.cdl_state_open_manual_button)).setOnClickListener(
                new ManualClickListener(this, 1));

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
        return view;
    }
}
