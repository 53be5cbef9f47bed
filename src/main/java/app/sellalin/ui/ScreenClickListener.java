/*
 * Runs one of four behaviours from a single onClick, casting target to the type kind needs, so
 * kind and target must match or the cast throws ClassCastException. Kind 1 grades the checked
 * answer of the current exam question and then advances or finishes the exam. Kind 2 carries the
 * pre-exam intent extras into a new exam screen.
 */
package app.sellalin.ui;

import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.drarirel.android.app.sellalin.ExamActivity;
import com.drarirel.android.app.sellalin.PreExamActivity;
import com.drarirel.android.app.sellalin.R;
import com.drarirel.android.app.sellalin.SettingsActivity;

/**
 * The app's click listener. kind 1: ExamActivity's submit button; kind 2: PreExamActivity's start
 * button; kind 3: dismisses a SeeWhyBottomSheet; kind 4: shows the DayNightDialog of a
 * SettingsActivity. target is that activity or sheet.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScreenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 1: {
                ExamActivity activity = (ExamActivity) this.target;
                RadioGroup answers = activity.answersRadioGroup;
                int checkedId = answers.getCheckedRadioButtonId();
                // With no answer checked, the click does nothing.
                if (checkedId == -1) {
                    return;
                }
                String chosen = ((RadioButton) answers.findViewById(checkedId)).getText().toString();
                OrderedQuestion current = activity.currentQuestion;
                QuestionData question = (QuestionData) activity.questionsById.get(current.questionKey);
                // The answer is matched by its displayed text against the correct answer's string.
                if (chosen.equals(activity.getString(question.correctAnswer))) {
                    activity.correctAnswerCount++;
                } else {
                    // A wrong answer keeps the question key and the chosen text, not the button
                    // id.
                    activity.incorrectIds.add(new Incorrect(current.questionKey, chosen));
                }
                // Clearing the check keeps the last choice from carrying over, so the next
                // question again needs a fresh selection.
                answers.clearCheck();
                // The head of pendingQuestions is the question just answered; removing it first
                // makes the empty check mean every question is done, e.g. with one question left,
                // this click empties the list and finishes the exam.
                activity.pendingQuestions.remove(0);
                if (activity.pendingQuestions.isEmpty()) {
                    activity.finishExam();
                } else {
                    activity.showNextQuestion();
                }
                return;
            }
            case 2: {
                PreExamActivity activity = (PreExamActivity) this.target;
                Intent source = activity.getIntent();
                Intent intent = new Intent(activity, ExamActivity.class);
                // The incoming extra name differs from the outgoing one (examTopic becomes
                // examTopicKey), and 0 is the topic when the extra is absent.
                intent.putExtra("examTopicKey", source.getIntExtra("examTopic", 0));
                intent.putExtra("examTimeKey", activity.maxTime);
                intent.putExtra("isSubKey", source.getBooleanExtra("isSubKey", false));
                intent.putExtra("langKey", source.getBooleanExtra("langKey", false));
                activity.startActivity(intent);
                // The transition override follows startActivity so it applies to this launch.
                activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                return;
            }
            case 3:
                ((SeeWhyBottomSheet) this.target).dismiss();
                return;
            default: {
                SettingsActivity activity = (SettingsActivity) this.target;
                DayNightDialog dialog = new DayNightDialog();
                // The dialog reaches the activity through this field, set before show.
                dialog.settingsActivity = activity;
                dialog.show(activity.getSupportFragmentManager(), "daynight_dialog");
            }
        }
    }
}
