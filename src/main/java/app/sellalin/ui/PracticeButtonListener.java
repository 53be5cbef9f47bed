/*
 * Handles clicks on the practice screen by reading and changing the fields of a
 * PracticeModeActivity. A listener built with mode 0 grades the selected option and, after a wrong
 * answer, waits for a second click to advance. On a right answer it updates the counters and shows
 * the next question at once. On a wrong answer it colours the chosen and correct options, saves
 * stats and records the miss in the activity's incorrect list, keeping one entry per question. A
 * listener with any other mode shows the explanation for the current question in a bottom sheet.
 */
package app.sellalin.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.drarirel.android.app.sellalin.PracticeModeActivity;
import com.drarirel.android.app.sellalin.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import bank.QuestionBank;
import prefs.PreferencesHelper;
import states.StateLookup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public final class PracticeButtonListener implements View.OnClickListener {

    /**
     * Chooses what onClick does: 0 makes the click grade or advance the practice question, and any
     * other value opens the explanation sheet for the current question.
     */
    public final int mode;

    /**
     * The click reads and writes this activity's fields directly, including the question map, the
     * counters, the option and button views and the incorrect-answer list.
     */
    public final PracticeModeActivity activity;

    public PracticeButtonListener(final PracticeModeActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final PracticeModeActivity activity = this.activity;
        // Mode 0 handles the submit/next button, any other mode opens the explanation sheet.
        switch (mode) {
            case 0: {
                final int defaultTopic = PracticeModeActivity.DEFAULT_TOPIC;

                final Intent intent = activity.getIntent();
                // Language flag from the launching intent, false when it is absent; it picks the
                // Spanish or default label for the button text.
                final boolean isSpanishKey =
                        intent.getBooleanExtra("isSpanishKey", false);

                final HashMap questions = activity.questions;
                // Looks up the current question by its key; if the map is missing or has no entry
                // for that key, the click ends with nothing changed.
                final QuestionData reviewQuestion = questions != null ? (QuestionData) questions.get(activity.currentQuestion) : null;
                if (reviewQuestion == null) {
                    return;
                }

                // This holds a string resource id, not text, so it is resolved with getString
                // before being compared with the option labels.
                final int correctAnswer = reviewQuestion.correctAnswer;
                // While a wrong answer is on show, this click only moves on. It clears the
                // highlights, advances, hides the explanation link, shows the next question and
                // restores the Submit label, with no grading in this pass.
                if (activity.awaitingNext) {
                    activity.awaitingNext = false;
                    // Colours are cleared before advancing so the red and green marks on the
                    // missed question do not stay on the next one.
                    activity.resetOptionColors();
                    activity.advanceQuestion();
                    activity.setSeeWhyVisible(false);
                    activity.showQuestion();
                    TextView submitButton = activity.submitButton;
                    if (submitButton != null) {
                        submitButton.setText(activity.getString(isSpanishKey ? R.string.submit_sp : R.string.submit));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                        throw null;
                    }
                }

                final RadioGroup radioGroup = activity.radioGroup;
                if (radioGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("radioGroup");
                    throw null;
                }
                String selected;
                // The checked button id decides which option's text counts as the answer. With
                // nothing checked, the id matches no case, selected stays null and the click
                // returns below.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    default: {
                        selected = null;
                        break;
                    }
                    case R.id.practice_answer_1: {
                        final TextView firstOptionText = activity.firstOptionText;
                        if (firstOptionText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("firstOptionText");
                            throw null;
                        }
                        selected = firstOptionText.getText()
                                .toString();
                        break;
                    }
                    case R.id.practice_answer_2: {
                        final TextView secondOptionText = activity.secondOptionText;
                        if (secondOptionText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secondOptionText");
                            throw null;
                        }
                        selected = secondOptionText.getText()
                                .toString();
                        break;
                    }
                    case R.id.practice_answer_3: {
                        final TextView thirdOptionText = activity.thirdOptionText;
                        if (thirdOptionText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdOptionText");
                            throw null;
                        }
                        selected = thirdOptionText.getText()
                                .toString();
                        break;
                    }
                }
                if (selected == null) {
                    return;
                }

                // Grading compares display text: the selected option's label must equal the
                // resolved text of the correct answer resource.
                final boolean equals = selected.equals(activity.getString(correctAnswer));
                final int scene = activity.scene;
                // A right answer goes straight to the next question, raises both counters and
                // saves a stat of 1. awaitingNext stays false, so the next click grades again.
                if (equals) {
                    activity.scene = scene + 1;
                    activity.advanceQuestion();
                    activity.answeredCount++;
                    activity.answeredCorrectlyCount++;
                    activity.saveAnswerStats(1);
                    activity.showQuestion();
                    return;
                }
                // Scene is raised on both paths, so it counts graded answers, not only correct
                // ones.
                activity.scene = scene + 1;

                final String respString = activity.getString(correctAnswer);

                final int wrongAnswer = activity.getColor(R.color.wrong_answer);
                final int colorCorrect = activity.getColor(R.color.correct_answer);

                // Mark the chosen (wrong) option.
                final TextView firstOptionText = activity.firstOptionText;
                // Options are matched by text in the order first, second, third, and only the
                // first match is marked. If two options had the same label, only the earlier one
                // turns red. The view id of the marked option is stored in redOptionIndex.
                if (firstOptionText == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstOptionText");
                    throw null;
                }
                if (selected.equals(firstOptionText.getText()
                        .toString())) {
                    final View view2 = activity.firstOptionText;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firstOptionText");
                        throw null;
                    }
                    view2.setBackgroundColor(wrongAnswer);
                    final View view3 = activity.firstOptionText;
                    if (view3 != null) {
                        activity.redOptionIndex = view3.getId();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firstOptionText");
                        throw null;
                    }
                } else {
                    final TextView secondOptionText = activity.secondOptionText;
                    if (secondOptionText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("secondOptionText");
                        throw null;
                    }
                    if (selected.equals(secondOptionText.getText()
                            .toString())) {
                        final View view4 = activity.secondOptionText;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secondOptionText");
                            throw null;
                        }
                        view4.setBackgroundColor(wrongAnswer);
                        final View view5 = activity.secondOptionText;
                        if (view5 != null) {
                            activity.redOptionIndex = view5.getId();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("secondOptionText");
                            throw null;
                        }
                    } else {
                        final TextView thirdOptionText = activity.thirdOptionText;
                        if (thirdOptionText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdOptionText");
                            throw null;
                        }
                        if (selected.equals(thirdOptionText.getText()
                                .toString())) {
                            final View view6 = activity.thirdOptionText;
                            if (view6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdOptionText");
                                throw null;
                            }
                            view6.setBackgroundColor(wrongAnswer);
                            final View view7 = activity.thirdOptionText;
                            if (view7 != null) {
                                activity.redOptionIndex = view7.getId();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdOptionText");
                                throw null;
                            }
                        }
                    }
                }

                // Mark the correct option.
                final TextView firstOptionText2 = activity.firstOptionText;
                // The correct answer is matched by text in the same way, and its view id goes into
                // greenOptionIndex. If no option's text matches the correct answer, nothing is
                // marked green.
                if (firstOptionText2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firstOptionText");
                    throw null;
                }
                if (respString.equals(firstOptionText2.getText()
                        .toString())) {
                    final View view8 = activity.firstOptionText;
                    if (view8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firstOptionText");
                        throw null;
                    }
                    view8.setBackgroundColor(colorCorrect);
                    final View view9 = activity.firstOptionText;
                    if (view9 != null) {
                        activity.greenOptionIndex = view9.getId();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firstOptionText");
                        throw null;
                    }
                } else {
                    final TextView secondOptionText2 = activity.secondOptionText;
                    if (secondOptionText2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("secondOptionText");
                        throw null;
                    }
                    if (respString.equals(secondOptionText2.getText()
                            .toString())) {
                        final View view10 = activity.secondOptionText;
                        if (view10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("secondOptionText");
                            throw null;
                        }
                        view10.setBackgroundColor(colorCorrect);
                        final View view11 = activity.secondOptionText;
                        if (view11 != null) {
                            activity.greenOptionIndex = view11.getId();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("secondOptionText");
                            throw null;
                        }
                    } else {
                        final TextView thirdOptionText2 = activity.thirdOptionText;
                        if (thirdOptionText2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("thirdOptionText");
                            throw null;
                        }
                        if (respString.equals(thirdOptionText2.getText()
                                .toString())) {
                            final View view12 = activity.thirdOptionText;
                            if (view12 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdOptionText");
                                throw null;
                            }
                            view12.setBackgroundColor(colorCorrect);
                            final View view13 = activity.thirdOptionText;
                            if (view13 != null) {
                                activity.greenOptionIndex = view13.getId();
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("thirdOptionText");
                                throw null;
                            }
                        }
                    }
                }

                // A wrong answer raises only the answered count, so the percentage from
                // updatePercentageInfo drops: 3 correct of 4 becomes 3 of 5 after this miss.
                // Setting awaitingNext turns the next click into the advance path above.
                activity.answeredCount++;
                activity.awaitingNext = true;
                final TextView submitButton2 = activity.submitButton;
                if (submitButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                    throw null;
                }
                submitButton2.setText(activity.getString(isSpanishKey ? R.string.next_sp : R.string.next));
                activity.updatePercentageInfo();
                activity.setSeeWhyVisible(true);
                activity.saveAnswerStats(0);
                // Records the question key, the resolved question text, the correct answer text
                // and the chosen text for the session summary.
                TopicResult result = new TopicResult(reviewQuestion.key, java.util.Objects.requireNonNull(activity.getString(reviewQuestion.questionText)), java.util.Objects.requireNonNull(activity.getString(correctAnswer)), selected);
                // Replace any earlier entry for the same question.
                int idx = -1, n = 0;
                ArrayList list = activity.incorrectList;
                // Scans every entry and keeps the index of the last one whose sectionId equals the
                // new result's. n tracks the position, and the negative check guards against index
                // overflow.
                int ii = 0, size = list.size();
                while (ii < size) {
                    Object obj = list.get(ii);
                    ++ii;
                    if (n < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    final TopicResult it = (TopicResult) obj;
                    if (it.sectionId == result.sectionId) idx = n;
                    n++;
                }
                // Removing the old entry before adding keeps one entry per question and moves it
                // to the end. For example, entries for keys 3 and 5 plus a new miss on 3 leave 5
                // then 3.
                if (idx >= 0) activity.incorrectList.remove(idx);
                activity.incorrectList.add(result);

                return;
            }
            default: {
                final int defaultTopic = PracticeModeActivity.DEFAULT_TOPIC;

                final SharedPreferences preferences = PreferencesHelper.getPreferences(activity);
                // Saved state position, or -1 if none was stored; it is turned into a State so the
                // explanation lookup can depend on it.
                int positionHelper = preferences.getInt("LAST_STATE_POSITION_KEY", -1);
                State.LOOKUP.getClass();
                final State state = StateLookup.fromPosition(positionHelper);
                final Intent intent = activity.getIntent();
                final boolean isSpanishKey =
                        intent.getBooleanExtra("isSpanishKey", false);
                final Intent intent2 = activity.getIntent();
                // Topic from the launching intent, 0 when it is absent; together with the current
                // question, the language and the state, it selects the explanation to show.
                final int topicKey = intent2.getIntExtra("topicKey", 0);
                QuestionReview review = QuestionBank.getReview(topicKey, activity.currentQuestion, isSpanishKey, state);
                int section = review.section;
                int content = review.content;
                Locale locale = Locale.US;
                String sectionTemplate = activity.getString(R.string.section_template);

                // Puts the resolved section name into the template's single placeholder, formatted
                // with the US locale.
                String format = String.format(locale, sectionTemplate, Arrays.copyOf(new Object[]{activity.getString(section)}, 1));
                final String respString2 = activity.getString(content);
                // The title and body reach the sheet as fragment arguments under these two keys.
                final Bundle arguments = new Bundle();
                arguments.putString("section_title", format);
                arguments.putString("section_content", respString2);
                final SeeWhyBottomSheet seeWhyBottomSheet = new SeeWhyBottomSheet();
                seeWhyBottomSheet.setArguments(arguments);
                // The sheet is shown through the activity's support fragment manager under the tag
                // bottom_sheet.
                seeWhyBottomSheet.show(activity.getSupportFragmentManager(), "bottom_sheet");
                return;
            }
        }
    }

}
