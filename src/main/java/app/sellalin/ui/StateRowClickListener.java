/*
 * Handles a tap on one state row. It clears the previous highlight, then highlights the tapped row
 * and gives haptic feedback, and shows the state's name in the sheet title. It saves the position
 * under LAST_STATE_POSITION_KEY and updates the adapter's selection fields, so later binds and
 * taps agree.
 */
package app.sellalin.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.HapticFeedbackConstants;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.R;

import prefs.PreferencesHelper;

public final class StateRowClickListener implements View.OnClickListener {
    public final StateListAdapter adapter;
    public final StateRowHolder holder;
    /**
     * Position captured at bind time; it indexes the states array and is the value that gets
     * saved.
     */
    public final int position;

    public StateRowClickListener(StateListAdapter adapter, StateRowHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        StateListAdapter adapter = this.adapter;
        FrameLayout previousView = adapter.selectedView;
        // selectedView is null until a selected row is bound or a row is tapped, so there may be
        // nothing to clear.
        if (previousView != null) {
            previousView.setBackgroundColor(Color.TRANSPARENT);
        }
        int color = adapter.context.getColor(R.color.state_selection_selected);
        StateRowHolder holder = this.holder;
        FrameLayout selectedView = holder.container;
        selectedView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        selectedView.setBackgroundColor(color);
        StateBottomSheet stateBottomSheet = this.adapter.fragment;
        TextView textView = stateBottomSheet.selectedTitle;
        textView.setText(stateBottomSheet.getResources().getStringArray(R.array.states)[this.position]);
        SharedPreferences prefs = PreferencesHelper.getPreferences(this.adapter.fragment.requireContext());
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("LAST_STATE_POSITION_KEY", this.position);
        editor.apply();
        // selectedPosition comes from the RecyclerView when the holder is bound, and is -1 otherwise.
        // It is compared against bind positions in StateListAdapter.
        this.adapter.selectedPosition = holder.getAdapterPosition();
        // Kept so the next tap can clear this row's highlight directly, without rebinding.
        this.adapter.selectedView = selectedView;
    }
}
