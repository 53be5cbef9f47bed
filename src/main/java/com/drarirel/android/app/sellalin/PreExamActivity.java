/*
 * Prepares an exam for the topic given in the "examTopic" intent extra. It picks that topic's
 * question set, shows its time limit and question count, and shows stats kept in shared
 * preferences. updateStats reads three per-topic keys from StatsLookup: a score total, an attempt
 * count and a time total. It turns these into an average score, an attempt count and an average
 * time. onCreate must bind the three stat TextViews before calling updateStats, which throws if
 * any is unset. The menu's clear action zeroes the same keys and redraws the stats, and the slider
 * icon gets a layout listener and a touch listener that adjusts the allocation text.
 */
package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import insets.InsetsListener;

import quiz.QuestionSet;

import app.internal.coroutines.ActionDispatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.card.MaterialCardView;
import app.sellalin.ui.ScreenClickListener;

import bank.QuestionBank;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Locale;

import app.sellalin.ui.SliderPositionListener;
import app.sellalin.ui.SliderTouchListener;
import app.sellalin.ui.StatsKeys;

import states.StateLookup;

import topics.StatsLookup;

import back.BackCallbacks;

public final class PreExamActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate; updateStats throws if it is read before then, and the same holds for
     * the next two views.
     */
    public TextView averageScoreView;
    public TextView attemptsView;
    public TextView averageTimeView;
    public MaterialCardView sliderBackground;
    public ImageView sliderIcon;
    /**
     * Time limit of the chosen question set, also shown as the slider's maximum.
     */
    public int maxTime;
    public static final int DEFAULT_VALUE;

    /**
     * The stored score and time are totals divided by the attempt count. When there are no
     * attempts both averages show 0, so nothing is divided by zero.
     */
    public final void updateStats() {
        TextView scoreView = this.averageScoreView;
        Number averageTime = null;
        if (scoreView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("averageScore");
            throw null;
        }

        // The avgScoreKey value is a sum, since it is divided by the attempt count below.
        StatsKeys scoreKeys = StatsLookup.forTopic(this.getIntent().getIntExtra("examTopic", 0));
        String scoreKey = scoreKeys.avgScoreKey;
        String attemptsKey = scoreKeys.attemptsKey;
        SharedPreferences preferences = PreferencesHelper.getPreferences(this);
        int attempts = preferences.getInt(attemptsKey, 0);
        int totalScore = preferences.getInt(scoreKey, 0);
        String scoreText;
        if (attempts > 0) {
            String template = this.getString(R.string.session_percentage_template);

            // Integer division truncates: a total of 250 over 3 attempts shows 83.
            Object[] args = new Object[]{totalScore / attempts};
            scoreText = String.format(Locale.US, template, Arrays.copyOf(args, args.length));
        } else {
            String template = this.getString(R.string.session_percentage_template);

            Object[] args = new Object[]{0};
            scoreText = String.format(Locale.US, template, Arrays.copyOf(args, args.length));
        }

        scoreView.setText(scoreText);
        TextView attemptsText = this.attemptsView;
        if (attemptsText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("attempts");
            throw null;
        }

        // Reads the same attemptsKey as above, so this count matches the divisor used for the
        // score.
        String countKey = StatsLookup.forTopic(this.getIntent().getIntExtra("examTopic", 0)).attemptsKey;
        int attemptCount = PreferencesHelper.getPreferences(this).getInt(countKey, 0);
        String attemptsTemplate = this.getString(R.string.attempts_template);
        Locale locale = Locale.US;
        Object[] attemptArgs = new Object[]{attemptCount};
        attemptsText.setText(String.format(locale, attemptsTemplate, Arrays.copyOf(attemptArgs, attemptArgs.length)));
        TextView timeView = this.averageTimeView;
        if (timeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("averageTime");
            throw null;
        }

        StatsKeys timeKeys = StatsLookup.forTopic(this.getIntent().getIntExtra("examTopic", 0));
        String timedAttemptsKey = timeKeys.attemptsKey;
        String timeKey = timeKeys.avgTimeKey;
        SharedPreferences timePreferences = PreferencesHelper.getPreferences(this);
        // The time total is divided by the same attempt count as the score, so both averages cover
        // the same attempts.
        long totalTime = timePreferences.getLong(timeKey, 0L);
        int timedAttempts = timePreferences.getInt(timedAttemptsKey, 0);
        if (timedAttempts > 0) {
            // Long division truncates; averageTime stays null when there are no attempts, which
            // selects the "0" branch below.
            averageTime = totalTime / timedAttempts;
        }

        String text;
        if (averageTime != null) {
            // The average is treated as seconds. For example, 125 becomes 125000 ms, giving
            // seconds 5 and minutes 2, and the seconds < 10 branch then applies. Minutes are
            // reduced modulo 60.
            long averageSeconds = averageTime.longValue();
            String template = this.getString(R.string.avg_time_template);

            long millisPerSecond = 1000;
            long millis = averageSeconds * millisPerSecond;
            long totalSeconds = millis / millisPerSecond;
            long seconds = totalSeconds % 60;
            long minutes = millis / 60000 % 60;
            String clock;
            // single-digit seconds use their own template
            if (seconds < 10L) {
                String clockTemplate = this.getString(R.string.timer_count2_template);
                clock = String.format(locale, clockTemplate, Arrays.copyOf(new Object[]{minutes, seconds}, 2));
            } else {
                // Two-digit seconds, 10 to 59, use this template.
                String clockTemplate = this.getString(R.string.timer_count_template);
                clock = String.format(locale, clockTemplate, Arrays.copyOf(new Object[]{minutes, seconds}, 2));
            }
            text = String.format(locale, template, Arrays.copyOf(new Object[]{clock}, 1));
        } else {
            String template = this.getString(R.string.avg_time_template);

            // With no attempts, the placeholder gets the string "0" rather than a clock.
            text = String.format(locale, template, Arrays.copyOf(new Object[]{"0"}, 1));
        }

        timeView.setText(text);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pre_exam);
        Toolbar toolbar = this.findViewById(R.id.pre_exam_toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar appBar = this.getSupportActionBar();
        if (appBar != null) {
            appBar.setDisplayHomeAsUpEnabled(true);
        }

        // Fetched again to set the title; it may be null, in which case the title is skipped.
        appBar = this.getSupportActionBar();
        if (appBar != null) {
            appBar.setTitle(this.getString(R.string.exam_title));
        }

        // Registers the back handler with this activity as lifecycle owner, so the Up button,
        // which goes through the same dispatcher, reaches it too.
        BackCallbacks.add(this.getOnBackPressedDispatcher(), this, new ActionDispatcher(9, this));
        QuestionSet questionSet;
        // Topics 0 to 7 each choose a bank; any other value falls back to general knowledge, like
        // 0.
        switch (this.getIntent().getIntExtra("examTopic", 0)) {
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
                    // built from the last saved state position
                    int statePosition = PreferencesHelper.getPreferences(this).getInt("LAST_STATE_POSITION_KEY", -1);
                    // When no state position was ever saved, -1 is passed to
                    // StateLookup.fromPosition.
                    questionSet = QuestionBank.schoolBus(StateLookup.fromPosition(statePosition));
                    break;
                }
            default:
                questionSet = QuestionBank.generalKnowledge();
                break;
        }
        this.maxTime = questionSet.timeLimit;
        ((TextView)this.findViewById(R.id.slider_max_time)).setText(String.valueOf(this.maxTime));
        View view = this.findViewById(R.id.exam_avg_score);
        this.averageScoreView = (TextView)view;
        view = this.findViewById(R.id.pre_exam_attempts);
        this.attemptsView = (TextView)view;
        view = this.findViewById(R.id.pre_exam_avg_time);
        this.averageTimeView = (TextView)view;
        TextView timeAllocation = (TextView)this.findViewById(R.id.allocated_time);
        View startButton = this.findViewById(R.id.start_exam_button);
        startButton.setOnClickListener(new ScreenClickListener(2, this));
        // Must run after the three stat views are assigned above, or updateStats throws.
        this.updateStats();
        String template = this.getString(R.string.minutes_template);
        // The template takes the time limit first and the question count second.
        Object[] args = new Object[]{this.maxTime, questionSet.questionCount};
        String allocatedText = String.format(Locale.US, template, Arrays.copyOf(args, args.length));
        timeAllocation.setText(allocatedText);
        View backgroundView = this.findViewById(R.id.slider_background);
        this.sliderBackground = (MaterialCardView)backgroundView;
        View iconView = this.findViewById(R.id.slider_icon);
        (this.sliderIcon = (ImageView)iconView).getViewTreeObserver().addOnGlobalLayoutListener(new SliderPositionListener(this));
        // A mutable float cell created fresh here and given only to the touch listener, so its
        // value lasts across that listener's touch events.
        Ref.FloatRef isDraggingSlider = new Ref.FloatRef();
        ImageView icon = this.sliderIcon;
        // Assigned just above, so this check cannot fail here; it mirrors an
        // uninitialized-property guard.
        if (icon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sliderIcon");
            throw null;
        }

        icon.setOnTouchListener(new SliderTouchListener(isDraggingSlider, this, questionSet, timeAllocation));
        ViewGroup rootView = (ViewGroup)this.findViewById(R.id.rootView);
        InsetsListener insetsListener = new InsetsListener(15, this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_pre_exam, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.getOnBackPressedDispatcher().onBackPressed();
        } else if (itemId == R.id.clear_stats_action) {
            StatsKeys statsKeys = StatsLookup.forTopic(this.getIntent().getIntExtra("examTopic", 0));
            String scoreKey = statsKeys.avgScoreKey;
            String attemptsKey = statsKeys.attemptsKey;
            String timeKey = statsKeys.avgTimeKey;

            SharedPreferences preferences = PreferencesHelper.getPreferences(this);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(scoreKey, 0);
            editor.putInt(attemptsKey, 0);
            // The time total is written as a long to match the getLong in updateStats; a stored
            // int would make getLong throw ClassCastException.
            editor.putLong(timeKey, 0L);
            // apply writes to disk asynchronously but updates the in-memory preferences at once,
            // so updateStats reads the zeros.
            editor.apply();
            this.updateStats();
        }

        return true;
    }

    static {

        DEFAULT_VALUE = 0;
    }
}
