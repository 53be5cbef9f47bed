/*
 * View holder that caches a state row's clickable container and its name view. The adapter can
 * then set the text, background colour and click listener on each bind.
 */
package app.sellalin.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.R;

public final class StateRowHolder extends RecyclerView.ViewHolder {
    public final FrameLayout container;
    public final TextView name;
    public StateRowHolder(View view) {
        super(view);
        FrameLayout container = view.findViewById(R.id.state_row_container);
        this.container = container;
        TextView name = view.findViewById(R.id.state_row_name);
        this.name = name;
    }
}
