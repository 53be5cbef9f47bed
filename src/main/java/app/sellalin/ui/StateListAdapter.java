/*
 * RecyclerView adapter for the state list that tracks one selected row. Binding sets each row's
 * name and click listener and paints the selected position in the selection colour. It also
 * remembers that row's container in selectedView. StateRowClickListener later updates
 * selectedPosition and selectedView when another row is tapped.
 */
package app.sellalin.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.R;

import java.util.List;

public final class StateListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Index of the highlighted row, or -1 for none. No bound position equals -1, so nothing is
     * highlighted in that case.
     */
    public int selectedPosition;
    public FrameLayout selectedView;
    public final List<String> states;
    public final StateBottomSheet fragment;

    public StateListAdapter(Context context, int selectedPosition, List<String> list, StateBottomSheet fragment) {
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.states = list;
        this.fragment = fragment;
    }

    @Override
    public StateRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.states_row, parent, false);
        return new StateRowHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rowHolder, int position) {
        StateRowHolder row = (StateRowHolder) rowHolder;
        row.name.setText(this.states.get(position));
        FrameLayout rowContainer = row.container;
        rowContainer.setOnClickListener(new StateRowClickListener(this, row, position));
        // Recycled rows must be reset to transparent; otherwise a container reused from the
        // selected row would stay highlighted.
        if (position != this.selectedPosition) {
            rowContainer.setBackgroundColor(Color.TRANSPARENT);
        } else {
            rowContainer.setBackgroundColor(this.context.getColor(R.color.state_selection_selected));
            this.selectedView = rowContainer;
        }
    }

    @Override
    public int getItemCount() {
        return this.states.size();
    }
}
