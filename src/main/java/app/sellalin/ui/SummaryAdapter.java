/*
 * Binds a list of TopicResult items to RecyclerView rows: each element gets one inflated
 * summary_row, and a SummaryRowHolder keeps the three text views that the row fills.
 */
package app.sellalin.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.R;

import java.util.ArrayList;

/**
 * A RecyclerView adapter that shows one summary row per {@link TopicResult}.
 */
public final class SummaryAdapter extends RecyclerView.Adapter {
    /**
     * Raw list shared with the caller; each element is cast to TopicResult when it is bound.
     */
    public final ArrayList incorrectList;

    public SummaryAdapter(final ArrayList incorrectList) {
        super();
        this.incorrectList = incorrectList;
    }

    @Override
    public final int getItemCount() {
        return incorrectList.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies layout parameters.
        return new SummaryRowHolder(inflater.inflate(R.layout.summary_row, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryRowHolder summaryRowHolder = (SummaryRowHolder) holder;
        Object item = this.incorrectList.get(position);
        TopicResult topicResult = (TopicResult) item;
        // For example, sectionId 3 and title "Brakes" give "3.  Brakes" with two spaces.
        summaryRowHolder.questionText.setText(topicResult.sectionId + ".  " + topicResult.titleText);
        summaryRowHolder.correctText.setText(topicResult.contentText);
        // contentText goes to the correct-answer view and resultKey to the wrong-answer view.
        summaryRowHolder.wrongText.setText(topicResult.resultKey);
    }
}
