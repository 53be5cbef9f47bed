/*
 * Handles two buttons of the mixed practice screen, chosen by index. Index 0 is the answer button.
 * It looks up the current topic's preference keys and question map, then either leaves review mode
 * and advances, or grades the checked option. A miss highlights the wrong and correct options. A
 * hit advances and raises the stored correct count. Any other index opens an explanation bottom
 * sheet for the current question, built from section and content strings in the question bank.
 * Both paths need currentTopic set, and index 0 also needs currentQuestionViews initialized.
 */
package app.sellalin.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.drarirel.android.app.sellalin.MixedPracticeActivity;
import com.drarirel.android.app.sellalin.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import bank.QuestionBank;
import kotlin.jvm.internal.Intrinsics;
import prefs.PreferencesHelper;
import states.StateLookup;
import topics.TopicLookup;

public final class MixedPracticeClickListener implements View.OnClickListener {
    /**
     * 0 selects the answer-button behaviour; any other value shows the explanation sheet.
     */
    public final int index;
    public final MixedPracticeActivity activity;

    public MixedPracticeClickListener(MixedPracticeActivity mixedPracticeActivity, int index) {
        this.index = index;
        this.activity = mixedPracticeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        MixedPracticeActivity mixedPracticeActivity = this.activity;
        switch (index) {
            case 0:
                int defaultTopicId = MixedPracticeActivity.DEFAULT_TOPIC_ID;
                SharedPreferences prefs = PreferencesHelper.getPreferences(mixedPracticeActivity);
                // currentTopic must be set; requireNonNull throws NullPointerException before any
                // state changes otherwise.
                Integer topic = mixedPracticeActivity.currentTopic;
                Objects.requireNonNull(topic);
                // The keys name the preferences for this topic's answered count, correct count and
                // last shown question id.
                TopicKeys keys = TopicLookup.forTopic(topic);
                String answeredKey = keys.answered;
                String correctlyKey = keys.correctly;
                String lastIdKey = keys.lastId;
                // The current question id, defaulting to 1 when none is stored; it is the key into
                // the topic's question map below.
                int lastId = prefs.getInt(lastIdKey, 1);
                HashMap topicQuestions = mixedPracticeActivity.topicQuestions;
                Integer topic2 = mixedPracticeActivity.currentTopic;
                Objects.requireNonNull(topic2);
                Object questions = topicQuestions.get(topic2);
                Objects.requireNonNull(questions);
                // The topic's question count, handed to advanceQuestion together with the current
                // id.
                int size = ((Map) questions).size();
                // A press while review mode is on follows a wrong answer: it clears the
                // highlighting and moves on without grading or counting again.
                if (mixedPracticeActivity.reviewMode) {
                    mixedPracticeActivity.reviewMode = false;
                    mixedPracticeActivity.clearOptionColors();
                    mixedPracticeActivity.setReviewState(false);
                    // advanceQuestion receives the current id, the topic size and the answered and
                    // last-id keys.
                    mixedPracticeActivity.advanceQuestion(lastId, size, answeredKey, lastIdKey);
                    CurrentQuestionViews currentQuestionViews = mixedPracticeActivity.currentQuestionViews;
                    if (currentQuestionViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                        throw null;
                    }
                    // The check is cleared before showQuestion, so the next question opens with no
                    // option selected.
                    currentQuestionViews.options.clearCheck();
                    mixedPracticeActivity.showQuestion(null, false);
                    return;
                }
                CurrentQuestionViews currentQuestionViews2 = mixedPracticeActivity.currentQuestionViews;
                if (currentQuestionViews2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                    throw null;
                } else if (currentQuestionViews2.options.getCheckedRadioButtonId() == -1) {
                    return;
                } else {
                    // Incremented once per graded press before correctness is known, so wrong
                    // answers raise it too.
                    mixedPracticeActivity.questionsAnswered++;
                    CurrentQuestionViews currentQuestionViews3 = mixedPracticeActivity.currentQuestionViews;
                    if (currentQuestionViews3 != null) {
                        // Resolves the checked button by id from the activity's view tree.
                        RadioButton radioButton = (RadioButton) mixedPracticeActivity.findViewById(currentQuestionViews3.options.getCheckedRadioButtonId());
                        Integer topic3 = mixedPracticeActivity.currentTopic;
                        Objects.requireNonNull(topic3);
                        Object questions2 = topicQuestions.get(topic3);
                        Objects.requireNonNull(questions2);
                        // The question under lastId must exist in the topic map, or requireNonNull
                        // throws.
                        Object question = ((Map) questions2).get(Integer.valueOf(lastId));
                        Objects.requireNonNull(question);
                        String selectedText = radioButton.getText().toString();
                        String correctText = mixedPracticeActivity.getString(((QuestionData) question).correctAnswer);
                        // Grading compares the shown option text with the resolved correct-answer
                        // string, so each option must display exactly that resource text; for
                        // example, both sides reading "Stop" counts as correct.
                        if (!selectedText.equals(correctText)) {
                            // Wrong answer: mark the choice and highlight the option holding the correct answer
                            mixedPracticeActivity.reviewMode = true;
                            mixedPracticeActivity.setReviewState(true);
                            radioButton.setBackgroundColor(mixedPracticeActivity.getColor(R.color.wrong_answer));
                            // The wrong option's id is kept on the activity next to correctOption,
                            // set below.
                            mixedPracticeActivity.incorrectOption = radioButton.getId();
                            String correctAnswerText = mixedPracticeActivity.getString(((QuestionData) question).correctAnswer);
                            CurrentQuestionViews currentQuestionViews4 = mixedPracticeActivity.currentQuestionViews;
                            if (currentQuestionViews4 != null) {
                                // option1, option2 and option3 are tried in order, and the first
                                // whose text equals the correct answer is coloured and its id
                                // stored; if none match, only the wrong choice is marked and
                                // correctOption keeps its old value.
                                if (correctAnswerText.equals(currentQuestionViews4.option1.getText())) {
                                    CurrentQuestionViews currentQuestionViews5 = mixedPracticeActivity.currentQuestionViews;
                                    if (currentQuestionViews5 != null) {
                                        currentQuestionViews5.option1.setBackgroundColor(mixedPracticeActivity.getColor(R.color.correct_answer));
                                        CurrentQuestionViews currentQuestionViews6 = mixedPracticeActivity.currentQuestionViews;
                                        if (currentQuestionViews6 != null) {
                                            mixedPracticeActivity.correctOption = currentQuestionViews6.option1.getId();
                                            return;
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                            throw null;
                                        }
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                    throw null;
                                }
                                CurrentQuestionViews currentQuestionViews7 = mixedPracticeActivity.currentQuestionViews;
                                if (currentQuestionViews7 != null) {
                                    if (correctAnswerText.equals(currentQuestionViews7.option2.getText())) {
                                        CurrentQuestionViews currentQuestionViews8 = mixedPracticeActivity.currentQuestionViews;
                                        if (currentQuestionViews8 != null) {
                                            currentQuestionViews8.option2.setBackgroundColor(mixedPracticeActivity.getColor(R.color.correct_answer));
                                            CurrentQuestionViews currentQuestionViews9 = mixedPracticeActivity.currentQuestionViews;
                                            if (currentQuestionViews9 != null) {
                                                mixedPracticeActivity.correctOption = currentQuestionViews9.option2.getId();
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                                throw null;
                                            }
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                        throw null;
                                    }
                                    CurrentQuestionViews currentQuestionViews10 = mixedPracticeActivity.currentQuestionViews;
                                    if (currentQuestionViews10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                        throw null;
                                    } else if (correctAnswerText.equals(currentQuestionViews10.option3.getText())) {
                                        CurrentQuestionViews currentQuestionViews11 = mixedPracticeActivity.currentQuestionViews;
                                        if (currentQuestionViews11 != null) {
                                            currentQuestionViews11.option3.setBackgroundColor(mixedPracticeActivity.getColor(R.color.correct_answer));
                                            CurrentQuestionViews currentQuestionViews12 = mixedPracticeActivity.currentQuestionViews;
                                            if (currentQuestionViews12 != null) {
                                                mixedPracticeActivity.correctOption = currentQuestionViews12.option3.getId();
                                                return;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                                throw null;
                                            }
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                        throw null;
                                    } else {
                                        return;
                                    }
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                            throw null;
                        }
                        // A correct answer advances straight away, without entering review mode.
                        mixedPracticeActivity.advanceQuestion(lastId, size, answeredKey, lastIdKey);
                        // Raises the stored correct count for this topic from a default of 0, so a
                        // stored 4 becomes 5; apply writes in the background.
                        prefs.edit().putInt(correctlyKey, prefs.getInt(correctlyKey, 0) + 1).apply();
                        CurrentQuestionViews currentQuestionViews13 = mixedPracticeActivity.currentQuestionViews;
                        if (currentQuestionViews13 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                            throw null;
                        }
                        // Clearing the check before showQuestion keeps the new question
                        // unselected, as in the review path.
                        currentQuestionViews13.options.clearCheck();
                        mixedPracticeActivity.showQuestion(null, false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("currentQuestionViews");
                    throw null;
                }
            default:
                int defaultTopicId2 = MixedPracticeActivity.DEFAULT_TOPIC_ID;
                SharedPreferences prefs2 = PreferencesHelper.getPreferences(mixedPracticeActivity);
                // The explanation path reads the language flag and saved state from the same
                // preferences as the rest of the screen.
                boolean isSpanish = prefs2.getBoolean("SPANISH_LANG_KEY", false);
                // The saved state position, -1 when none is stored, is turned into a State for the
                // question bank lookup.
                State state = StateLookup.fromPosition(prefs2.getInt("LAST_STATE_POSITION_KEY", -1));
                Integer topic4 = mixedPracticeActivity.currentTopic;
                Objects.requireNonNull(topic4);
                String lastIdKey2 = TopicLookup.forTopic(topic4).lastId;
                // Uses the same last-id key and default of 1 as the answer path, so the
                // explanation matches the question on screen.
                int lastId2 = PreferencesHelper.getPreferences(mixedPracticeActivity).getInt(lastIdKey2, 1);
                Integer topic5 = mixedPracticeActivity.currentTopic;
                Objects.requireNonNull(topic5);
                // The review supplies string resource ids for the section name and its explanatory
                // content.
                QuestionReview review = QuestionBank.getReview(topic5, lastId2, isSpanish, state);
                int section = review.section;
                int content = review.content;
                Locale locale = Locale.US;
                String template = mixedPracticeActivity.getString(R.string.section_template);
                Object[] formatArgs = {mixedPracticeActivity.getString(section)};
                // Locale.US keeps the formatting independent of the device locale; the template
                // gets the resolved section name as its only argument.
                String title = String.format(locale, template, Arrays.copyOf(formatArgs, formatArgs.length));
                String contentText = mixedPracticeActivity.getString(content);
                Bundle bundle = new Bundle();
                // The sheet receives its text through these two argument keys, which it must read
                // under the same names.
                bundle.putString("section_title", title);
                bundle.putString("section_content", contentText);
                SeeWhyBottomSheet seeWhyBottomSheet = new SeeWhyBottomSheet();
                seeWhyBottomSheet.setArguments(bundle);
                // Shown through the activity's support fragment manager with the tag
                // "bottom_sheet".
                seeWhyBottomSheet.show(mixedPracticeActivity.getSupportFragmentManager(), "bottom_sheet");
                return;
        }
    }
}
