/*
 * Holds the three text views of one summary row, looked up once by id when the holder is created
 * so the adapter can fill the question, correct answer and wrong answer.
 */
package app.sellalin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.R;

public final class SummaryRowHolder extends RecyclerView.ViewHolder {

    public final TextView wrongText;

    public final TextView questionText;

    public final TextView correctText;

    public SummaryRowHolder(View itemView) {
        super(itemView);
        View found = itemView.findViewById(R.id.summary_row_question);
        // getClass fails with a NullPointerException if the row layout lacks this id, so a missing
        // view fails here before the cast.
        found.getClass();
        questionText = (TextView) found;
        found = itemView.findViewById(R.id.summary_row_correct);
        found.getClass();
        correctText = (TextView) found;
        found = itemView.findViewById(R.id.summary_row_wrong);
        found.getClass();
        wrongText = (TextView) found;
    }

}
