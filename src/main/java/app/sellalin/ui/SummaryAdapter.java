package app.sellalin.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import b2.h1_2;

import com.drarirel.android.app.sellalin.R;

import java.util.ArrayList;

/**
 * A RecyclerView adapter that shows one summary row per {@link TopicResult}.
 */
public final class SummaryAdapter extends b2.h0_2 {
    public final ArrayList incorrectList;

    public SummaryAdapter(final ArrayList incorrectList) {
        super();
        // Keeps the caller's list itself, so the row count and rows follow its current contents.
        this.incorrectList = incorrectList;
    }

    @Override
    public final int a() {
        return incorrectList.size();
    }

    @Override
    public final h1_2 d(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SummaryRowHolder(inflater.inflate(R.layout.summary_row, parent, false));
    }

    @Override
    public final void c(h1_2 holder, int position) {
        SummaryRowHolder summaryRowHolder = (SummaryRowHolder) holder;
        // Every element must be a TopicResult, or the cast throws ClassCastException when the row
        // is bound.
        Object item = this.incorrectList.get(position);
        TopicResult topicResult = (TopicResult) item;
        // For example, section_id 3 and title "Brakes" give "3.  Brakes" with two spaces.
        summaryRowHolder.titleText.setText(topicResult.section_id + ".  " + topicResult.title_text);
        summaryRowHolder.contentText.setText(topicResult.content_text);
        summaryRowHolder.resultText.setText(topicResult.result_key);
    }
}
