/*
 * Shows the outcome of a finished exam whose details arrive as Intent extras: a topic index, start
 * and completion times, the count used as the score numerator, and a parcelable list of wrong
 * answers. onCreate first records the attempt in per-topic stats kept in shared preferences. It
 * then fills in the time, the percentage and a pass or fail message, and adds one review card for
 * each wrong answer that resolves to a question in the topic's bank. getScorePercent is called
 * once for the stats and again for display, and it resolves the topic to a question set each time.
 * The options menu either goes back or restarts the same topic through PreExamActivity.
 */
package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import insets.InsetsListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import quiz.QuestionSet;

import app.internal.coroutines.ActionDispatcher;

import topics.StatsLookup;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import app.sellalin.ui.QuestionData;
import app.sellalin.ui.State;
import app.sellalin.ui.ResultClickListener;
import app.sellalin.ui.Incorrect;
import app.sellalin.ui.StatsKeys;

import states.StateLookup;

import androidx.core.view.ViewCompat;

import back.BackCallbacks;

import bank.QuestionBank;

public final class ExamResultsActivity extends AppCompatActivity {
    /**
     * Fallback for the stored score total and attempt count when a topic has no entry yet, so the
     * first recorded exam starts both from zero.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_results);
        Toolbar results_toolbar = (Toolbar) findViewById(R.id.results_toolbar);
        results_toolbar.setTitle(getString(R.string.results_title));
        setSupportActionBar(results_toolbar);
        ActionBar actionBarCompat = getSupportActionBar();
        if (actionBarCompat != null) {
            actionBarCompat.setDisplayHomeAsUpEnabled(true);
        }
        // Hands this activity's back dispatcher, the activity itself and an ActionDispatcher to
        // BackCallbacks; the Up item in onOptionsItemSelected is sent through the same dispatcher.
        BackCallbacks.add(getOnBackPressedDispatcher(), this, new ActionDispatcher(5, this));
        // Stats are written only on first creation; a recreated activity, for example after
        // rotation, gets a non-null bundle and skips this block, so one exam is not counted twice.
        if (savedInstanceState == null) {
            // Accumulate the per-topic score total, attempt count and time spent
            StatsKeys statsKeys = StatsLookup.forTopic(getIntent().getIntExtra("resultTopic", 0));
            String currentTimeKey = statsKeys.avgTimeKey;
            String trackCountKey = statsKeys.attemptsKey;
            String currentAvgPercentKey = statsKeys.avgScoreKey;
            SharedPreferences statsPrefs = PreferencesHelper.getPreferences(this);
            // The avgScoreKey entry holds a running sum of percentages, not an average: scores of
            // 80 then 70 leave 150 beside an attempt count of 2, so an average needs dividing by
            // that count.
            int currentAvgPercent = statsPrefs.getInt(currentAvgPercentKey, DEFAULT_VALUE);
            int trackCount = statsPrefs.getInt(trackCountKey, DEFAULT_VALUE);
            long currentTime = statsPrefs.getLong(currentTimeKey, 0);
            SharedPreferences.Editor editor = statsPrefs.edit();
            editor.putInt(currentAvgPercentKey, currentAvgPercent + getScorePercent());
            editor.putInt(trackCountKey, trackCount + 1);
            // Adds the timeStart extra minus the timeCompletion extra, truncated to whole seconds,
            // to the stored long; a missing extra reads as 0.
            editor.putLong(currentTimeKey, currentTime + ((getIntent().getLongExtra("timeStart", 0) - getIntent().getLongExtra("timeCompletion", 0)) / 1000));
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so creation does not wait on storage.
            editor.apply();
        }
        TextView messageTx = (TextView) findViewById(R.id.results_message);
        TextView scoreTx = (TextView) findViewById(R.id.results_final_score);
        TextView completionTimeTx = (TextView) findViewById(R.id.results_completion_time);
        CardView resultsCardview = (CardView) findViewById(R.id.results_cardview);
        // Computed again here rather than reused from the block above, because that block is
        // skipped on recreation while the display is always needed.
        int percentage = getScorePercent();
        String string = getString(R.string.completion_template);
        long timeDiff = getIntent().getLongExtra("timeStart", 0) - getIntent().getLongExtra("timeCompletion", 0);
        // Both parts are taken modulo 60, so whole hours are dropped: 125000 ms gives 2 minutes 5
        // seconds, and 3725000 ms (62 minutes 5 seconds) also gives 2 minutes 5 seconds.
        long seconds = (timeDiff / 1000) % 60;
        long minutes = (timeDiff / 60000) % 60;
        // Formats as m:ss
        Object[] objArr = {minutes + (seconds < 10 ? ":0" : ":") + seconds};
        // The m:ss string is the template's only argument, and Locale.US keeps the formatting the
        // same whatever the device locale is.
        String completionTimeStr = String.format(Locale.US, string, Arrays.copyOf(objArr, objArr.length));
        completionTimeTx.setText(completionTimeStr);
        String string3 = getString(R.string.session_percentage_template);
        Object[] objArr3 = {Integer.valueOf(percentage)};
        scoreTx.setText(String.format(Locale.US, string3, Arrays.copyOf(objArr3, objArr3.length)));
        // The pass mark of 80 is inclusive: 40 of 50 gives 80 and passes, while 39 of 50 gives 78,
        // which shows the passing-score note on the wrong-answer colour.
        if (percentage >= 80) {
            resultsCardview.setCardBackgroundColor(getColor(R.color.correct_answer));
            messageTx.setText(getString(R.string.passed_msg));
        } else {
            ((TextView) findViewById(R.id.passing_score_msg)).setVisibility(View.VISIBLE);
            resultsCardview.setCardBackgroundColor(getColor(R.color.wrong_answer));
            messageTx.setText(getString(R.string.failed_msg));
        }
        ViewGroup resultsContainer = (ViewGroup) findViewById(R.id.results_container);
        // When the extra is absent this is null, and no review cards are added.
        ArrayList wrongAnswers = getIntent().getParcelableArrayListExtra("wrongAnswers");
        if (wrongAnswers != null) {
            // The language here comes from preferences, whereas the new-exam menu action forwards
            // the langKey extra.
            boolean isSpanish = PreferencesHelper.getPreferences(this).getBoolean("SPANISH_LANG_KEY", false);
            QuestionSet questionBank;
            // Topics 0 to 7 pick a bank in the chosen language; any other value falls back to the
            // English general knowledge bank, even when Spanish is set.
            switch (getIntent().getIntExtra("resultTopic", 0)) {
                case 0:
                    questionBank = isSpanish ? QuestionBank.generalKnowledgeSpanish() : QuestionBank.generalKnowledge();
                    break;
                case 1:
                    questionBank = isSpanish ? QuestionBank.combinationSpanish() : QuestionBank.combination();
                    break;
                case 2:
                    questionBank = isSpanish ? QuestionBank.airBrakesSpanish() : QuestionBank.airBrakes();
                    break;
                case 3:
                    questionBank = isSpanish ? QuestionBank.hazmatSpanish() : QuestionBank.hazmat();
                    break;
                case 4:
                    questionBank = isSpanish ? QuestionBank.passengerSpanish() : QuestionBank.passenger();
                    break;
                case 5:
                    questionBank = isSpanish ? QuestionBank.doublesTriplesSpanish() : QuestionBank.doublesTriples();
                    break;
                case 6:
                    questionBank = isSpanish ? QuestionBank.tankSpanish() : QuestionBank.tank();
                    break;
                case 7:
                    {
                        // State-specific questions use the last selected state
                        int statePosition = PreferencesHelper.getPreferences(this).getInt("LAST_STATE_POSITION_KEY", -1);
                        State state = StateLookup.fromPosition(statePosition);
                        questionBank = isSpanish ? QuestionBank.schoolBusSpanish(state) : QuestionBank.schoolBus(state);
                        break;
                    }
                default:
                    questionBank = QuestionBank.generalKnowledge();
                    break;
            }
            // questions maps a question id to its QuestionData; each wrong answer is looked up by
            // its questionId, and an id missing from this bank produces no card.
            HashMap questions = questionBank.questions;
            int size = wrongAnswers.size();
            for (int i = 0; i < size; i++) {
                Incorrect wrongAnswer = (Incorrect) wrongAnswers.get(i);
                String selectedAnswer = wrongAnswer.selectedAnswer;
                QuestionData question = (QuestionData) questions.get(wrongAnswer.questionId);
                if (question != null) {
                    CardView answeredQCard = new CardView(this, null);
                    answeredQCard.setCardBackgroundColor(getColor(R.color.card_background));
                    answeredQCard.setRadius(6.0f);
                    // Margins and padding are the dimension resource in pixels divided by the
                    // screen density, and the result is then used directly as a pixel value.
                    int horizontalMargin = (int) (getResources().getDimension(R.dimen.horizontal_margin) / getResources().getDisplayMetrics().density);
                    int verticalMargin = (int) (getResources().getDimension(R.dimen.vertical_margin) / getResources().getDisplayMetrics().density);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card takes the full width
                    // and its height fits the review content.
                    LinearLayout.LayoutParams qCardParams = new LinearLayout.LayoutParams(-1, -2);
                    qCardParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                    answeredQCard.setContentPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
                    answeredQCard.setLayoutParams(qCardParams);
                    // With attachToRoot true, inflate adds the review layout to the card and
                    // returns the card itself, so the lookups below search inside it.
                    View answeredQView = getLayoutInflater().inflate(R.layout.exam_review, answeredQCard, true);
                    TextView textView2 = (TextView) answeredQView.findViewById(R.id.exam_review_question);
                    textView2.setText(getResources().getText(question.questionText));
                    ((TextView) answeredQView.findViewById(R.id.exam_review_correct_answer)).setText(getResources().getText(question.correctAnswer));
                    // An empty selected answer hides the given-answer line rather than showing it
                    // blank.
                    if (selectedAnswer.length() > 0) {
                        ((TextView) answeredQView.findViewById(R.id.exam_review_incorrect_answer)).setText(selectedAnswer);
                    } else {
                        ((TextView) answeredQView.findViewById(R.id.exam_review_incorrect_answer)).setVisibility(View.GONE);
                    }
                    ((MaterialButton) answeredQView.findViewById(R.id.exam_review_see_why_button)).setOnClickListener(new ResultClickListener(this, question, 0));
                    // Cards are appended in the order of the wrong-answer list.
                    resultsContainer.addView(answeredQCard);
                }
            }
        }
        ViewGroup rootView = (ViewGroup) findViewById(R.id.rootView);
        InsetsListener insetsCallback = new InsetsListener(10, this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsCallback);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_exam_results, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            // Up goes through the back dispatcher so that it acts like the system back action,
            // including the callback registered in onCreate.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        if (itemId == R.id.action_new_exam) {
            // Restarts the same topic by copying the topic, the subscriber flag and the language
            // flag from this activity's extras into the PreExamActivity intent.
            int examTopic = getIntent().getIntExtra("resultTopic", 0);
            boolean isSubscriber = getIntent().getBooleanExtra("isSubKey", false);
            Intent intent = new Intent(this, PreExamActivity.class);
            intent.putExtra("examTopic", examTopic);
            intent.putExtra("isSubKey", isSubscriber);
            intent.putExtra("langKey", getIntent().getBooleanExtra("langKey", false));
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
            // finish drops this results screen, so pressing back from the new exam does not return
            // here.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uses the English banks in every case, and only for their questionCount. The result is the
     * questionsAnswered extra over that count, times 100, truncated toward zero: 45 of 60 gives
     * 75, and 2 of 3 gives 66. A zero count yields infinity or NaN in double arithmetic, which the
     * int cast turns into Integer.MAX_VALUE or 0.
     */
    public final int getScorePercent() {
        QuestionSet questionSet;
        switch (getIntent().getIntExtra("resultTopic", 0)) {
            case 0:
                questionSet = QuestionBank.generalKnowledge();
                break;
            case 1:
                questionSet = QuestionBank.combination();
                break;
            case 2:
                questionSet = QuestionBank.airBrakes();
                break;
            case 3:
                questionSet = QuestionBank.hazmat();
                break;
            case 4:
                questionSet = QuestionBank.passenger();
                break;
            case 5:
                questionSet = QuestionBank.doublesTriples();
                break;
            case 6:
                questionSet = QuestionBank.tank();
                break;
            case 7:
                {
                    // Reads the same saved state position as the review list in onCreate, with -1
                    // when none has been stored.
                    int statePosition = PreferencesHelper.getPreferences(this).getInt("LAST_STATE_POSITION_KEY", -1);
                    questionSet = QuestionBank.schoolBus(StateLookup.fromPosition(statePosition));
                    break;
                }
            default:
                questionSet = QuestionBank.generalKnowledge();
                break;
        }
        int questionCount = questionSet.questionCount;
        return (int) (((double) getIntent().getIntExtra("questionsAnswered", 0)) / questionCount * ((double) 100));
    }
}
