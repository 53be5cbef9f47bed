/*
 * RecyclerView adapter that lists reviewed questions one per row, taking each question's data from
 * a map keyed by 1-based position. Each row gets a counter built from its position and the map
 * size, using the English or Spanish template. The row also gets the question text and the correct
 * answer, all resolved as string resources from the context. The item count is the map size.
 */
package app.sellalin.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.R;

import java.util.Locale;
import java.util.Map;

public final class QuestionReviewAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Map<Integer, QuestionData> questions;
    public final boolean spanish;
    public QuestionReviewAdapter(Context context, Map<Integer, QuestionData> incorrectMap, boolean spanish) {
        this.context = context;
        this.questions = incorrectMap;
        this.spanish = spanish;
    }

    @Override
    public QuestionRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rowLayout = inflater.inflate(R.layout.qa_row, parent, false);
        return new QuestionRowHolder(rowLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Map keys start at 1, so adapter position 0 reads key 1. A missing key leaves the
        // recycled row's earlier text in place.
        int incorrectPosition = position+1;
        QuestionData currentQuestion = questions.get(incorrectPosition);
        if(currentQuestion != null) {
            ((QuestionRowHolder) holder).currentQuestion.setText(String.format(Locale.US,
                    this.context.getString(
                            (spanish ? R.string.session_info_template_sp : R.string.session_info_template)
                    ), incorrectPosition, questions.size()));
            ((QuestionRowHolder) holder).question.setText(context.getString(currentQuestion.questionText));
            ((QuestionRowHolder) holder).correctAnswer.setText(context.getString(currentQuestion.correctAnswer));
        }
    }
    @Override
    public int getItemCount() {
        // Rows ask for keys 1 through size, so every row fills only when the map's keys run
        // consecutively from 1.
        return questions.size();
    }
}
