/*
 * Runs a multiple-choice practice quiz for one topic, chosen by the "topicKey" intent extra and
 * shown in Spanish when "isSpanishKey" is set. onCreate loads that topic's question set from
 * QuestionBank into a map keyed by question number. It then either resumes at the bookmarked
 * number in preferences or restores counters and on-screen text from the saved bundle.
 * showQuestion fills the question and spreads its three answers over the radio buttons in shuffled
 * order, while submit and see-why clicks go to PracticeButtonListener and jumps arrive through
 * onNumberChosen. Per-topic preference keys hold the bookmark, the total study seconds and the
 * all-time answered and correct counts; onPause and saveAnswerStats write them and the score menu
 * reads them. The scene counter decides when an interstitial ad is loaded, and a banner ad is
 * added unless "isSubKey" is set.
 */
package com.drarirel.android.app.sellalin;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.internal.coroutines.ActionDispatcher;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.sellalin.ui.SummaryHost;
import app.sellalin.ui.QuestionData;
import app.sellalin.ui.State;
import app.sellalin.ui.PracticeAdCallback;
import app.sellalin.ui.NumberSelectedCallback;
import app.sellalin.ui.JumpToQuestionSheet;
import app.sellalin.ui.PracticeButtonListener;
import app.sellalin.ui.HapticClickListener;
import app.sellalin.ui.TopicResult;

import androidx.core.view.ViewCompat;

import back.BackCallbacks;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import prefs.PreferencesHelper;

import bank.QuestionBank;

import quiz.QuestionSet;

import util.RandomUtils;

import kotlin.collections.ArraysKt;

import androidx.appcompat.app.ActionBar;

import states.StateLookup;

import app.sellalin.ui.AdContainerRunnable;
import insets.InsetsListener;

/**
 * The activity acts as its own NumberSelectedCallback, so onNumberChosen is how a picked question
 * number reaches it.
 */
public final class PracticeModeActivity
        extends AppCompatActivity implements NumberSelectedCallback {

    /**
     * Filled once in onCreate and read by question number; showQuestion and updateQuestionInfo
     * check it for null before use, while onNumberChosen and advanceQuestion call size() on it
     * directly.
     */
    @Nullable
    public HashMap<Integer, QuestionData> questions;
    /**
     * currentQuestion runs from 1 to questions.size() and is what onPause bookmarks; the two
     * answer counts cover this session only and come back only from the instance bundle, never
     * from preferences.
     */
    public int currentQuestion = 1, answeredCount, answeredCorrectlyCount,
            scene; // + 1 when new question is shown - used for when to show ad
    /**
     * These hold view IDs, since the restore path passes them to findViewById; null means there
     * are no colors to restore, and onSaveInstanceState skips null values.
     */
    public Integer redOptionIndex, greenOptionIndex; // For restoring red/green colors, if applicable

    // Incorrectly answered questions, passed on to the score dialog
    @NonNull
    public ArrayList<TopicResult> incorrectList = new ArrayList<>();

    /**
     * Saved as "stateKey"; onNumberChosen sets it back to false when a jump happens while an
     * answer is on show.
     */
    public boolean
            awaitingNext; // <- when false -> submit; when true -> next question
    /**
     * Reset on every onResume; onPause and the score menu add the whole seconds elapsed since then
     * to the stored total for the topic.
     */
    public long sessionStartTime;

    /**
     * Stays null when "isSubKey" is set, which is why every lifecycle call on it checks for null
     * first.
     */
    @Nullable
    public AdView adView;

    // For ad
    @NonNull
    public final int[] adThresholds = new int[] {8, 29, 50, 71, 93, 115, 137, 159, 181, 205, 230};
    /**
     * Its height is sent to the score dialog as "parent_height"; onCreate also looks up the same
     * ID into a local variable for the insets listener.
     */
    @NonNull
    public ViewGroup rootView;
    @NonNull
    public TextView
            questionNumberInfo,
            sessionPercentageInfo,
            questionText;
    /**
     * Positions 0, 1 and 2 in setOptionText map to these three buttons in this order.
     */
    @NonNull
    public RadioButton
            firstOptionText,
            secondOptionText,
            thirdOptionText;
    /**
     * Its label switches between submit and next text to show which of the two steps awaitingNext
     * is in.
     */
    @NonNull
    public MaterialButton submitButton;
    /**
     * Its first child, when it is a TextView, carries the label that the Spanish setup replaces.
     */
    @NonNull
    public FrameLayout
            seeWhyFrame;
    /**
     * Cleared at the start of each showQuestion so no earlier choice stays checked.
     */
    @NonNull
    public RadioGroup radioGroup;

    /**
     * Used as the fallback for a missing "topicKey"; topic 0 means general knowledge in every
     * switch below.
     */
    public static final int DEFAULT_TOPIC = 0;
    /**
     * Base names for each topic; getCorrectlyKey and getAnsweredKey map each one to its own
     * suffixed counter key.
     */
    private static final String
            generalPractice = "GEN_PRAC",
            comPractice = "COM_PRAC",
            abPractice = "AB_PRAC",
            hPractice = "H_PRAC",
            pPractice = "P_PRAC",
            dtPractice = "DT_PRAC",
            tanksPractice = "TANKS_PRAC",
            sbPractice = "SB_PRAC";

    /**
     * Maps topicKey 0 to 7 to a base name; any other value falls out of the switch and gets the
     * general-knowledge name.
     */
    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    public final String getTopicPracticeKey() {
        switch (getIntent().getIntExtra("topicKey", DEFAULT_TOPIC)) {
            case 0 -> { return generalPractice; }
            case 1 -> { return comPractice; }
            case 2 -> { return abPractice; }
            case 3 -> { return hPractice; }
            case 4 -> { return pPractice; }
            case 5 -> { return dtPractice; }
            case 6 -> { return tanksPractice; }
            case 7 -> { return sbPractice; }
        }

        return generalPractice;
    }

    /**
     * Static lookup on the string value; returns null for a string that is not one of the eight
     * base names, though getTopicPracticeKey only ever yields one of them.
     */
    public static String getCorrectlyKey(@NonNull String topic) {
        switch (topic) {
            case hPractice -> { return "H_PRAC_CORRECTLY"; }
            case tanksPractice -> { return "TANKS_PRAC_CORRECTLY"; }
            case pPractice -> { return "P_PRAC_CORRECTLY"; }
            case generalPractice -> { return "GEN_PRAC_CORRECTLY"; }
            case sbPractice -> { return "SB_PRAC_CORRECTLY"; }
            case dtPractice -> { return "DT_PRAC_CORRECTLY"; }
            case abPractice -> { return "AB_PRAC_CORRECTLY"; }
            case comPractice -> { return "COM_PRAC_CORRECTLY"; }
        }

        return null;
    }

    /**
     * Same mapping as getCorrectlyKey, to the key holding the count of all-time answered
     * questions.
     */
    public static String getAnsweredKey(@NonNull String topic) {
        switch (topic) {
            case hPractice -> { return "H_PRAC_ANSWERED"; }
            case tanksPractice -> { return "TANKS_PRAC_ANSWERED"; }
            case pPractice -> { return "P_PRAC_ANSWERED"; }
            case generalPractice -> { return "GEN_PRAC_ANSWERED"; }
            case sbPractice -> { return "SB_PRAC_ANSWERED"; }
            case dtPractice -> { return "DT_PRAC_ANSWERED"; }
            case abPractice -> { return "AB_PRAC_ANSWERED"; }
            case comPractice -> { return "COM_PRAC_ANSWERED"; }
        }

        return null;
    }

    /**
     * Preference key for the bookmarked question number of the topic; values outside 0 to 7 share
     * the general-knowledge key.
     */
    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    public final String getSavedQuestionKey() {
        switch (getIntent().getIntExtra("topicKey", DEFAULT_TOPIC)) {
            case 0 -> { return "lastGK"; }
            case 1 -> { return "lastCom"; }
            case 2 -> { return "lastAB"; }
            case 3 -> { return "lastHaz"; }
            case 4 -> { return "lastP"; }
            case 5 -> { return "lastDT"; }
            case 6 -> { return "lastTank"; }
            case 7 -> { return "lastSchool"; }
        }

        return "lastGK";
    }

    /**
     * Preference key for the total study seconds of the topic, with the same fallback to the
     * general-knowledge key.
     */
    @SuppressWarnings("SwitchStatementWithoutDefaultBranch")
    public final String getLastTimeKey() {
        switch (getIntent().getIntExtra("topicKey", DEFAULT_TOPIC)) {
            case 0 -> { return "lastGKTime"; }
            case 1 -> { return "lastComTime"; }
            case 2 -> { return "lastABTime"; }
            case 3 -> { return "lastHazTime"; }
            case 4 -> { return "lastPTime"; }
            case 5 -> { return "lastDTTime"; }
            case 6 -> { return "lastTankTime"; }
            case 7 -> { return "lastSchoolTime"; }
        }

        return "lastGKTime";
    }

    /**
     * Views are looked up before the Spanish relabelling and the listeners need them, and the
     * question set is loaded before either showQuestion or the restore path reads it.
     */
    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_practice_mode);

        // Main toolbar stuff
        @NonNull
        Toolbar toolbar = findViewById(R.id.practice_toolbar);
        toolbar.setTitle(getString(R.string.practice_title));
        // A view with keep-screen-on set stops the display from sleeping while the view is shown,
        // so the screen stays awake during practice.
        toolbar.setKeepScreenOn(true);

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        {
            // getSupportActionBar may return null, so the Up arrow is enabled only when a bar
            // exists.
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Back handling is registered with the same OnBackPressedDispatcher that the Up menu item
        // calls, so both routes end in the same handling.
        BackCallbacks.add(getOnBackPressedDispatcher(),
                this,
                new ActionDispatcher(8, this)
        );

        // Determine whether we're in multi-lang mode
        final boolean isSpanish = getIntent().getBooleanExtra("isSpanishKey", false);

        // Setup global instances of each view
        rootView = findViewById(R.id.rootView);

        questionNumberInfo = findViewById(R.id.practice_current_question);
        sessionPercentageInfo = findViewById(R.id.practice_current_percentage);

        questionText = findViewById(R.id.question_text);
        radioGroup = findViewById(R.id.practice_answers_radio_group);

        firstOptionText = findViewById(R.id.practice_answer_1);
        secondOptionText = findViewById(R.id.practice_answer_2);
        thirdOptionText = findViewById(R.id.practice_answer_3);

        submitButton = findViewById(R.id.practice_submit_button);
        seeWhyFrame = findViewById(R.id.see_why_frame);

        // Only the submit and see-why labels change here; the question and answer text come from
        // the Spanish question set.
        if (isSpanish) {
            // String changes
            submitButton.setText(getString(R.string.submit_sp));

            // The loop leaves numberOfTextViews equal to getChildCount(), so the check below only
            // asks whether the frame has any child.
            @NonNull int numberOfTextViews = 0;
            for (int i = 0; i < seeWhyFrame.getChildCount(); i++) ++numberOfTextViews;

            // The frame's first child carries the "see why" label
            if (numberOfTextViews > 0) {
                // The instanceof check leaves a child that is not a TextView untouched.
                @Nullable View textViewToChange = seeWhyFrame.getChildAt(0);
                if (textViewToChange instanceof TextView) ((TextView) textViewToChange).setText(
                        getString(R.string.see_why_sp));
            }
        }

        // Set up on click listeners for answer options
        firstOptionText.setOnClickListener(new HapticClickListener(6));

        secondOptionText.setOnClickListener(new HapticClickListener(7));

        thirdOptionText.setOnClickListener(new HapticClickListener(8));

        // Submit button
        submitButton.setOnClickListener(new PracticeButtonListener(this, 0));

        // See why button
        seeWhyFrame.setOnClickListener(new PracticeButtonListener(this, 1));

        // Load the question set for the chosen topic and language
        final QuestionSet questionSet;
        // The switch key is the same topicKey the preference-key methods read, so the loaded set
        // and the stored stats always refer to the same topic.
        switch (getIntent().getIntExtra("topicKey", DEFAULT_TOPIC)) {
            case 0 -> questionSet = isSpanish ? QuestionBank.generalKnowledgeSpanish() : QuestionBank.generalKnowledge();
            case 1 -> questionSet = isSpanish ? QuestionBank.combinationSpanish() : QuestionBank.combination();
            case 2 -> questionSet = isSpanish ? QuestionBank.airBrakesSpanish() : QuestionBank.airBrakes();
            case 3 -> questionSet = isSpanish ? QuestionBank.hazmatSpanish() : QuestionBank.hazmat();
            case 4 -> questionSet = isSpanish ? QuestionBank.passengerSpanish() : QuestionBank.passenger();
            case 5 -> questionSet = isSpanish ? QuestionBank.doublesTriplesSpanish() : QuestionBank.doublesTriples();
            case 6 -> questionSet = isSpanish ? QuestionBank.tankSpanish() : QuestionBank.tank();
            case 7 -> {
                // Holds -1 when no state position was ever stored; that value is passed to
                // StateLookup.fromPosition as it is.
                final int statePosition = PreferencesHelper.getPreferences(this)
                        .getInt("LAST_STATE_POSITION_KEY", -1);
                final State state = StateLookup.fromPosition(statePosition);
                questionSet = isSpanish ? QuestionBank.schoolBusSpanish(state) : QuestionBank.schoolBus(state);
            }
            // Unknown topic numbers load the English general set even in Spanish mode; for
            // example, topicKey 9 with Spanish on gives English questions, and its stats go under
            // "GEN_PRAC".
            default -> questionSet = QuestionBank.generalKnowledge();
        }
        // Unchecked cast: it holds only if the set's map is a HashMap at runtime, and any other
        // map type throws ClassCastException here.
        questions = (HashMap<Integer, QuestionData>) questionSet.questions;

        // Created for the first time - populate views with first question
        final boolean newlyCreated = (savedInstanceState == null);
        // On a fresh start the session counters stay at zero and the bookmark defaults to question
        // 1 when none is stored.
        if (newlyCreated) {
            currentQuestion = PreferencesHelper.getPreferences(this).
                    getInt(getSavedQuestionKey(), 1);

            // Finally show it
            showQuestion();
        }

        // If app was killed, restore values
        else {
            // Keys match those written in onSaveInstanceState; the texts are put back as saved
            // instead of reshuffled, so the option order and the saved color IDs still match.
            currentQuestion = savedInstanceState.getInt("currentQuestionKey");
            answeredCount = savedInstanceState.getInt("answeredKey");
            answeredCorrectlyCount = savedInstanceState.getInt("answeredCorrectlyKey");
            awaitingNext = savedInstanceState.getBoolean("stateKey");

            questionText.setText(savedInstanceState.getString("questionKey"));
            firstOptionText.setText(savedInstanceState.getString("firstOptionKey"));
            secondOptionText.setText(savedInstanceState.getString("secondOptionKey"));
            thirdOptionText.setText(savedInstanceState.getString("thirdOptionKey"));

            if (awaitingNext) {
                int redIndex = savedInstanceState.getInt("redKey", -1);
                int greenIndex = savedInstanceState.getInt("greenKey", -1);

                // Colors come back only when both IDs were saved; a missing key yields the -1
                // default and skips the whole block.
                if (redIndex != -1 && greenIndex != -1) {
                    redOptionIndex = redIndex;
                    greenOptionIndex = greenIndex;

                    final RadioButton red = findViewById(redIndex),
                            green = findViewById(greenIndex);

                    red.setBackgroundColor(getColor(R.color.wrong_answer));
                    green.setBackgroundColor(getColor(R.color.correct_answer));

                    // While waiting for Next the button must read next, because it will advance
                    // rather than submit.
                    submitButton.setText(getString(isSpanish ?
                            R.string.next_sp :
                            R.string.next));
                    setSeeWhyVisible(true);
                }
            }

            // Restore the list of incorrect answers if it was saved
            @Nullable
            ArrayList<TopicResult> potentialList = savedInstanceState.
                    getParcelableArrayList("incorrectListKey");

            // Without a saved list the empty list from the field initializer is kept.
            if (potentialList != null)
                incorrectList = potentialList;

            // Update texts
            updateQuestionInfo();

            // Scene (automatically 0 if not found)
            scene = savedInstanceState.getInt("sceneKey", 0);
        }

        // Banner ad; on API 35+ it is set up from a posted task
        final ViewGroup adViewContainer = findViewById(R.id.practice_ad_view_container);
        // Below API 35 the banner is set up right away with no inset; on 35 and later
        // AdContainerRunnable is posted to the container's queue, so it runs after onCreate
        // returns.
        if (Build.VERSION.SDK_INT < 35) {
            setupAdBanner(adViewContainer, 0);
        } else {
            adViewContainer.post(new AdContainerRunnable(rootView, adViewContainer, this, 3));
        }

        // Apply window insets to the root view
        final ViewGroup rootView = findViewById(R.id.rootView);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new InsetsListener(14, this));
    }

    /**
     * Returning true makes the inflated practice menu show.
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_practice, menu);

        return true;
    }

    /**
     * Handles the score, jump and Up items; any other item goes to super, but the method still
     * returns true.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int itemId = item.getItemId();

        if (itemId == R.id.action_score) {
            @NonNull SharedPreferences preferences = PreferencesHelper.getPreferences(this);
            // Stored seconds plus the seconds since the last onResume, e.g. 100 stored and 50,000
            // ms elapsed give 150.
            final long savedTime = preferences.getLong(getLastTimeKey(), 0L),
                    trackedTime = ((System.currentTimeMillis() - sessionStartTime) / 1000) +
                       savedTime;

            final String
                    hourString,
                    minuteString,
                    secondString;

            // trackedTime is in seconds. Hours keep whole days, as the template shows no days;
            // minutes drop whole hours. For example, 90061 s gives hours 25, minutes 1501
            // - 1500 = 1 and seconds 90061 - 90060 = 1.
            final long
                    hours = trackedTime / 3600,
                    minutes = (trackedTime / 60) - ((trackedTime / 3600) * 60),
                    seconds = trackedTime - ((trackedTime / 60) * 60);

            // Values under 10 get a leading zero; hours are not capped, so 125 hours prints as
            // "125".
            hourString = hours < 10 ? "0" + hours : String.valueOf(hours);
            minuteString = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
            secondString = seconds < 10 ? "0" + seconds : String.valueOf(seconds);

            // With no answers yet, 0.0 / 0 is NaN and casting NaN to int gives 0, so the session
            // shows 0%; otherwise the value is truncated, e.g. 7 of 9 gives 77.
            String
                    elapsedTime = String.format(Locale.US, getString(R.string.
                                    session_time_template),
                    hourString,
                    minuteString,
                    secondString),

                    session_percentage = String.format(Locale.US, getString(R.string.
                                    session_percentage_template),
                    (int) (((double) answeredCorrectlyCount / answeredCount) * 100));

            @SuppressLint("DefaultLocale")
            String session_ratio = String.format(Locale.US, getString(R.string.
                            ratio_template),
                    answeredCorrectlyCount,
                    answeredCount);

            // All-time preferences & values
            final SharedPreferences shPrefs = PreferencesHelper.getPreferences(this);

            final String prefToPullFrom = getTopicPracticeKey();
            // These are the keys saveAnswerStats increments, so the figures include answers from
            // earlier sessions.
            final int allTimeQuestionsAnswered = shPrefs.getInt(getAnsweredKey(prefToPullFrom), 0),
                    allTimeQuestionsCorrectly = shPrefs.getInt(getCorrectlyKey(prefToPullFrom), 0);

            // Zero answered counts are caught here and shown as "0%" without dividing.
            String
                    all_time_ratio = String.format(Locale.US, getString(R.string.ratio_template),
                            allTimeQuestionsCorrectly,
                            allTimeQuestionsAnswered),

                    all_time_percentage = allTimeQuestionsAnswered != 0 ?
                            String.format(Locale.US, getString(R.string.
                                            session_percentage_template),
                                    (int) (((double) allTimeQuestionsCorrectly / allTimeQuestionsAnswered) *
                                            100)) :
                            "0%";

            // The dialog gets only preformatted strings, the root height and the list of wrong
            // answers through its arguments bundle.
            final SummaryHost scoreDialogFragment = new SummaryHost();

            // Package into menu
            @NonNull Bundle bundle = new Bundle();
            bundle.putString("study_time", elapsedTime);
            bundle.putString("session_ratio", session_ratio);
            bundle.putString("session_pct", session_percentage);
            bundle.putString("all_time_ratio", all_time_ratio);
            bundle.putString("all_time_pct", all_time_percentage);
            bundle.putInt("parent_height", rootView.getHeight());
            bundle.putParcelableArrayList("incorrect_list", incorrectList);

            scoreDialogFragment.setArguments(bundle);

            scoreDialogFragment.show(getSupportFragmentManager(),
                    "score");

            return true;
        } else if (itemId == R.id.action_jumpto) {
            // The sheet is only shown here; a chosen number comes back through onNumberChosen.
            @NonNull final JumpToQuestionSheet jumpToQuestionSheet = new JumpToQuestionSheet();
            jumpToQuestionSheet.show(getSupportFragmentManager(),"jumpto");

            return true;
        } else if (itemId == android.R.id.home) {
            // Respect the "Up" button
            getOnBackPressedDispatcher().onBackPressed();

            return true;
        }

        // The result of super is ignored, so every item counts as handled.
        super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * Resetting the start time here means each visible stretch is counted only once, since onPause
     * adds exactly the time since this point.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (adView != null) adView.resume();

        // Update session start time
        sessionStartTime = System.currentTimeMillis();
    }

    /**
     * The elapsed seconds are added to the stored total and the current question is bookmarked in
     * one apply(), which writes asynchronously.
     */
    @Override
    public final void onPause() {
        if (adView != null) adView.pause();

        // Update session total time
        @NonNull final String timeKey = getLastTimeKey();
        @NonNull final SharedPreferences preferences = PreferencesHelper.getPreferences(this);

        final long savedTime = preferences.getLong(timeKey, 0);
        // Whole seconds only: 59,999 ms since onResume adds 59, so fractions are dropped on every
        // pause.
        final long progressTime = savedTime +
                ((System.currentTimeMillis() - sessionStartTime) / 1000);

        // Also update bookmarked question
        preferences.edit()
                .putInt(getSavedQuestionKey(), currentQuestion)
                .putLong(timeKey, progressTime)
                .apply();

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources go with the activity.
        if (adView != null) adView.destroy();

        super.onDestroy();
    }

    /**
     * Fills the template with the current number and the set size, passing null for the size if
     * the map is missing, then refreshes the percentage.
     */
    public final void updateQuestionInfo() {
        // Get multi-lang flag & assemble session info
        final boolean isSpanish = getIntent().getBooleanExtra("isSpanishKey", false);

        // Question progress
        questionNumberInfo.setText(String.format(Locale.US, getString(isSpanish ?
                        R.string.session_info_template_sp :
                        R.string.session_info_template),
                currentQuestion,
                questions != null ? questions.size() : null));

        updatePercentageInfo();
    }

    /**
     * When nothing has been answered the percentage text is left as it was, not set to zero.
     */
    public final void updatePercentageInfo() {
        // Percentage update
        if (answeredCount != 0) {
            // Truncated, not rounded: 2 correct of 3 gives 66.
            final int percentage =
                    (int) (((double) answeredCorrectlyCount / answeredCount) * 100);

            sessionPercentageInfo.setText(String.format(Locale.US,
                    getString(R.string.session_percentage_template),
                    percentage));
        }
    }

    /**
     * Numbers outside 1 to questions.size() and null are ignored; a valid jump counts toward the
     * ad thresholds by raising scene.
     */
    @Override
    public final void onNumberChosen(@Nullable final Integer number) {
        if (number != null && number > 0 && number <= questions.size()) {
            ++scene;
            currentQuestion = number;

            // A jump made while an answer is on show first puts the screen back into submit mode,
            // clearing colors and hiding see-why.
            if (awaitingNext) {
                awaitingNext = false;
                resetOptionColors();

                setSeeWhyVisible(false);

                final boolean isSpanish = getIntent().getBooleanExtra("isSpanishKey", false);
                submitButton.setText(getString(isSpanish ?
                        R.string.submit_sp :
                        R.string.submit));
            }

            // Show question
            showQuestion();
        }
    }

    /**
     * Loads an interstitial when scene hits a threshold, then shows the question at
     * currentQuestion; nothing is filled if that number has no entry.
     */
    public final void showQuestion() {
        final boolean isSub = getIntent().getBooleanExtra("isSubKey", false);

        // Load a fullscreen ad when the scene count hits one of the thresholds
        if (ArraysKt.contains(adThresholds, scene) && !isSub) {
            // Reached only when scene equals an entry of adThresholds, such as 8 or 29, and
            // "isSubKey" is false; the load result goes to PracticeAdCallback and no ad is shown
            // here.
            @NonNull PracticeAdCallback practiceAdCallback = new PracticeAdCallback(this, 1);

            @NonNull AdRequest adRequest = new AdRequest.Builder().build();

            @NonNull String adUnitId = getString(R.string.fullscreenId);
            InterstitialAd.load(this, adUnitId, adRequest, practiceAdCallback);
        }


        // Start by clearing question data
        radioGroup.clearCheck();

        // Retrieve question data
        @Nullable QuestionData questionData = questions != null ? questions.get(currentQuestion) : null;

        // Once retrieved, populate the views
        if (questionData != null) {
            // Question and answers are stored as string resource IDs and resolved in the current
            // locale.
            questionText.setText(getString(questionData.questionText));
            updateQuestionInfo();

            // Each answer goes to the button whose position sits in its slot of shuffledOrder, so
            // the first answer is not always on the first button.
            final int[] shuffledOrder = RandomUtils.pickRandomIndices(0, 2, 3);

            // Shuffled order
            setOptionText(shuffledOrder[0],getString(questionData.firstAnswer));
            setOptionText(shuffledOrder[1],getString(questionData.secondAnswer));
            setOptionText(shuffledOrder[2],getString(questionData.thirdAnswer));
        }
    }

    /**
     * Positions 0 to 2 pick a button; 3 or any other value leaves all three unchanged.
     */
    public final void setOptionText(@IntRange(from = 0, to = 3) int index, @NonNull String optionText) {
        switch (index) {
            case 0 -> firstOptionText.setText(optionText);
            case 1 -> secondOptionText.setText(optionText);
            case 2 -> thirdOptionText.setText(optionText);
        }
    }

    /**
     * Adds correctCount to the topic's stored correct total and always adds one to its answered
     * total; for example 4 of 10 with correctCount 1 becomes 5 of 11. The session counters are not
     * touched here.
     */
    public final void saveAnswerStats(final int correctCount) {
        // Access SharedPreference object and assemble keys
        SharedPreferences preferences = PreferencesHelper.getPreferences(this);

        String
            topicPractice = getTopicPracticeKey();

        String
                correctKey = getCorrectlyKey(topicPractice),
                answeredKey = getAnsweredKey(topicPractice);

        // Pull relevant values to then add to
        int savedCorrect = preferences.getInt(correctKey, 0),
                newCorrectCount = savedCorrect + correctCount;

        int savedAnswered = preferences.getInt(answeredKey, 0),
                newAnsweredCount = savedAnswered + 1;

        // Now save the new values
        preferences.edit()
                .putInt(correctKey, newCorrectCount)
                .putInt(answeredKey, newAnsweredCount)
                .apply();
    }

    /**
     * Wraps to the first question: with 50 questions, going past 50 gives 51, which exceeds the
     * size and becomes 1. It neither shows the question nor changes scene.
     */
    public final void advanceQuestion() {
        if (++currentQuestion > questions.size()) currentQuestion = 1;
    }

    /**
     * Restores the plain screen background on all three options after red and green marking.
     */
    public final void resetOptionColors() {
        @ColorInt final int clearColor = getColor(R.color.screen_color);
        firstOptionText.setBackgroundColor(clearColor);
        secondOptionText.setBackgroundColor(clearColor);
        thirdOptionText.setBackgroundColor(clearColor);
    }

    /**
     * INVISIBLE rather than GONE keeps the frame's space in the layout, so nothing shifts when it
     * appears.
     */
    public final void setSeeWhyVisible(boolean showSeeWhySection) {
        seeWhyFrame.setVisibility(showSeeWhySection ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Writes the keys that the restore path in onCreate reads back, including the shown texts, so
     * the shuffled order survives re-creation.
     */
    @SuppressWarnings("NullableProblems")
    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt("sceneKey", scene);
        outState.putInt("currentQuestionKey", currentQuestion);
        outState.putInt("answeredKey", answeredCount);
        outState.putInt("answeredCorrectlyKey", answeredCorrectlyCount);
        outState.putBoolean("stateKey", awaitingNext);

        // Preserve question data & red/green colors for options
        outState.putString("questionKey", questionText.getText().toString());
        outState.putString("firstOptionKey", firstOptionText.getText().toString());
        outState.putString("secondOptionKey", secondOptionText.getText().toString());
        outState.putString("thirdOptionKey", thirdOptionText.getText().toString());

        outState.putParcelableArrayList("incorrectListKey", incorrectList);

        // Written only when set, so the restore path falls back to -1 and skips coloring.
        if (redOptionIndex != null) outState.putInt("redKey",
                redOptionIndex);

        if (greenOptionIndex != null) outState.putInt("greenKey",
                greenOptionIndex);
    }

    /**
     * Does nothing when "isSubKey" is set; otherwise adds a banner sized to the window width in dp
     * minus the inset.
     */
    public final void setupAdBanner(@NonNull final ViewGroup adViewContainer,
                                    final int horizontalInset) {
        if (!getIntent().getBooleanExtra("isSubKey", false)) {
            // 'adView' is global
            adView = new AdView(this);
            adView.setAdUnitId(getString(R.string.bannerId));
            adViewContainer.addView(adView);

            @NonNull AdRequest adRequest = new AdRequest.Builder().build();

            if (adView != null) {
                @NonNull final DisplayMetrics outMetrics = getResources().getDisplayMetrics();
                int widthPixels;

                // From API 30 the width comes from the current window bounds; before that, from
                // the display metrics.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    widthPixels = getWindowManager().getCurrentWindowMetrics().getBounds().width();
                else widthPixels = outMetrics.widthPixels;

                final float density = outMetrics.density;
                // Pixels are turned into dp separately and truncated, e.g. width 1080 px and inset
                // 66 px at density 2.75 give 392 - 24 = 368 dp.
                int adWidth = (int) (widthPixels / density) - (int) (horizontalInset / density);

                // Anchored adaptive banners need the width in dp, which is why the pixel values
                // were divided by density above.
                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

                adView.setAdSize(adSize);
            }

            if (adView != null) {
                adView.loadAd(adRequest);
            }
        }
    }
}
