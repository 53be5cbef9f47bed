/*
 * View holder that looks up the three text views of a qa_row layout once. QuestionReviewAdapter
 * can then fill the counter, question and correct answer on each bind without searching the view
 * tree again.
 */
package app.sellalin.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.R;

public final class QuestionRowHolder extends RecyclerView.ViewHolder {
    public final TextView currentQuestion;
    public final TextView question;
    public final TextView correctAnswer;
    public QuestionRowHolder(View view) {
        super(view);
        TextView currentQuestion = view.findViewById(R.id.qa_current_question);
        this.currentQuestion = currentQuestion;
        TextView question = view.findViewById(R.id.qa_question);
        this.question = question;
        TextView correctAnswer = view.findViewById(R.id.qa_correct_answer);
        this.correctAnswer = correctAnswer;
    }
}
