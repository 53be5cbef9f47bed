package app.sellalin.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.drarirel.android.app.sellalin.R;

/**
 * Bottom sheet where the user picks a state. The chosen index is saved under
 * LAST_STATE_POSITION_KEY and indexes R.array.states.
 */
public final class StateBottomSheet extends w5.h_2 {
    // TextView that displays the state selected by user
    public TextView selectedTitle;

    @Override
    public View u(LayoutInflater inflater, ViewGroup container) {
        View container2 = inflater.inflate(R.layout.cdl_state_bottom_sheet, container, false);

        //Initializing the selectedTitle field to the TextView from the layout
        int initialPosition = a.a_2.n(D()).getInt("LAST_STATE_POSITION_KEY", -1);
        selectedTitle = container2.findViewById(R.id.cdl_state_selected_state);
        if(initialPosition != -1) {
            // The saved index must stay within R.array.states, or this throws.
            selectedTitle.setText(k().getStringArray(R.array.states)[initialPosition]);
        }
        RecyclerView statesList = container2.findViewById(R.id.cdl_states_list);
        D();
        statesList.setLayoutManager(new LinearLayoutManager(1));
        // The adapter gets the same R.array.states list, so list positions and array indexes line
        // up.
        statesList.setAdapter(new StateListAdapter(D(), initialPosition,
                o8.h_2.Y(k().getStringArray(R.array.states)), this));

        statesList.getViewTreeObserver()
                .addOnGlobalLayoutListener(new SheetHeightListener(statesList, this, container2, 0));

        ((MaterialButton) container2.findViewById(R.id.cdl_state_clear_button)).setOnClickListener(
                new ManualClickListener(this, 0));
        ((MaterialButton) container2.findViewById(R.id.cdl_state_open_manual_button)).setOnClickListener(
                new ManualClickListener(this, 1));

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
        return container2;
    }
}
