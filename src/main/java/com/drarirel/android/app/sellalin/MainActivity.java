/*
 * Runs the app's main screen, where a spinner picks a topic and a summary panel shows attempts,
 * average score, practice counts and study time read from shared preferences for that topic.
 * onCreate starts a StartupTask on the IO dispatcher, binds the views into the fields below,
 * restores the spinner position saved under selectedTopicKey, and wires the two start buttons and
 * the insets listener. onPause writes the spinner position back to that key, and onResume rebuilds
 * the summary, so the panel is re-read from preferences each time the screen returns. The options
 * menu opens the other screens, passing the topic from getSelectedTopic and the language flag read
 * from preferences.
 */
package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.sellalin.ui.MainMenuClickListener;
import app.sellalin.ui.QuestionsSpinnerListener;
import app.sellalin.ui.StateBottomSheet;
import app.sellalin.ui.StatsKeys;

import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import insets.InsetsListener;

import app.sellalin.ui.StartupTask;

import java.util.Arrays;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import topics.StatsLookup;

public final class MainActivity extends AppCompatActivity {

    public static final int DEFAULT_TOPIC_INDEX = 0;

    /**
     * Each view field is null until onCreate assigns it. Every later read checks for null and
     * throws an uninitialized-property exception naming the field, instead of failing later on a
     * plain null.
     */
    public ViewGroup rootView;
    public Spinner choicesSpinner;
    public TextView numberOfAttempts;
    public TextView averageTestScore;
    public TextView totalAnswered;
    public TextView answeredCorrectly;
    public TextView studyTime;

    /**
     * The summary fields must be bound here, because the activity lifecycle calls onResume, and so
     * updateSummary, after onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // StartupTask runs in a new scope on the IO dispatcher, so it proceeds off the main thread
        // alongside the rest of onCreate, and nothing here waits for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask(this, null, 2));
        View viewById = findViewById(R.id.main_screen_root);
        // Calling getClass on the result throws NullPointerException at once if the layout lacks
        // this id, rather than storing null. The same idiom repeats after each lookup below.
        viewById.getClass();
        this.rootView = (ViewGroup) viewById;
        Toolbar toolbar = (Toolbar) findViewById(R.id.main_screen_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // A null title leaves the toolbar without its default title text.
            actionBar.setTitle(null);
        }
        View viewById2 = findViewById(R.id.main_screen_spinner);
        viewById2.getClass();
        this.choicesSpinner = (Spinner) viewById2;
        // Spinner entries come from the choices array, and their positions are the topic indices
        // that getSelectedTopic and the key switches in updateSummary work from.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.choices, R.layout.choices_dropdown);
        adapter.getClass();
        // The closed spinner uses choices_dropdown, while the open list uses the platform's simple
        // dropdown item layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = this.choicesSpinner;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        spinner.setAdapter(adapter);
        Spinner spinner2 = this.choicesSpinner;
        if (spinner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        // The listener is attached before the saved position is applied below, so it is already in
        // place when that selection is reported.
        spinner2.setOnItemSelectedListener(new QuestionsSpinnerListener(0, this));
        // This reads the position that onPause saved. It is 0, the first entry, when nothing has
        // been stored yet.
        int selectedTopic = PreferencesHelper.getPreferences(this).getInt("selectedTopicKey", 0);
        Spinner spinner3 = this.choicesSpinner;
        if (spinner3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        spinner3.setSelection(selectedTopic);
        ((MaterialButton) findViewById(R.id.start_practice_mode)).setOnClickListener(new MainMenuClickListener(this, 0));
        ((MaterialButton) findViewById(R.id.start_exam_mode)).setOnClickListener(new MainMenuClickListener(this, 1));
        View viewById3 = findViewById(R.id.summary_number_of_attempts);
        viewById3.getClass();
        this.numberOfAttempts = (TextView) viewById3;
        View viewById4 = findViewById(R.id.summary_number_of_attempts_pct);
        viewById4.getClass();
        this.averageTestScore = (TextView) viewById4;
        View viewById5 = findViewById(R.id.summary_practice_answered);
        viewById5.getClass();
        this.totalAnswered = (TextView) viewById5;
        View viewById6 = findViewById(R.id.summary_practice_answered_correctly);
        viewById6.getClass();
        this.answeredCorrectly = (TextView) viewById6;
        View viewById7 = findViewById(R.id.summary_total_study_time);
        viewById7.getClass();
        this.studyTime = (TextView) viewById7;
        ViewGroup viewGroup = this.rootView;
        if (viewGroup != null) {
            // The insets listener is attached to the root view bound above, and the call throws if
            // that field is still null.
            InsetsListener windowInsetsHandler = new InsetsListener(11, this);
            ViewCompat.setOnApplyWindowInsetsListener(viewGroup, windowInsetsHandler);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
            throw null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        menu.getClass();
        getMenuInflater().inflate(R.menu.menu_main_screen, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        menuItem.getClass();
        // Each handled item breaks out and returns true. Any other id is passed to the superclass.
        switch (menuItem.getItemId()) {
            case R.id.action_about:
                startActivity(new Intent(this, AboutActivity.class));
                // overridePendingTransition applies to the activity just started, so it must
                // follow startActivity. The same slide pair is used for each in-app screen.
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.action_manuals:
                ViewGroup viewGroup = this.rootView;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rootView");
                    throw null;
                }
                // The root height is read at tap time, after layout, and handed to the sheet under
                // PARENT_HEIGHT_KEY.
                int height = viewGroup.getHeight();
                StateBottomSheet stateBottomSheet = new StateBottomSheet();
                Bundle bundle = new Bundle();
                bundle.putInt("PARENT_HEIGHT_KEY", height);
                stateBottomSheet.setArguments(bundle);
                // The manuals title string doubles as the fragment tag.
                stateBottomSheet.show(getSupportFragmentManager(), getString(R.string.action_manuals_title));
                break;
            case R.id.action_mixed_practice:
                int selectedTopic = getSelectedTopic();
                // The language flag defaults to false when the setting was never stored.
                boolean isSpanish = PreferencesHelper.getPreferences(this).getBoolean("SPANISH_LANG_KEY", false);
                Intent intent = new Intent(this, MixedPracticeLobbyActivity.class);
                // Mixed practice gets the topic under CHOICE_KEY with IS_SUB_KEY fixed to false.
                // The questions screen below takes the topic under topicKey instead, so the extra
                // names differ per target screen.
                intent.putExtra("CHOICE_KEY", selectedTopic);
                intent.putExtra("IS_SUB_KEY", false);
                intent.putExtra("langKey", isSpanish);
                startActivity(intent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.action_privacy_policy:
                // This opens the policy page in whichever app handles VIEW for that URI.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://sellalin.example/cdl_prep_privacy_policy.html")));
                break;
            case R.id.action_questions_answers:
                int selectedTopic2 = getSelectedTopic();
                boolean isSpanish2 = PreferencesHelper.getPreferences(this).getBoolean("SPANISH_LANG_KEY", false);
                Intent intent2 = new Intent(this, QuestionsAnswersActivity.class);
                intent2.putExtra("topicKey", selectedTopic2);
                intent2.putExtra("langKey", isSpanish2);
                startActivity(intent2);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.action_rate:
                try {
                    // The market scheme needs an installed store app. Appending the package name
                    // makes the link point to this app's own entry.
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException unused) {
                    // No store app installed: open the store page in a browser instead
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                break;
            case R.id.action_settings:
                startActivity(new Intent(this, SettingsActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public final void onPause() {
        // Saving on every pause lets the choice outlive the activity, and onCreate reads it back.
        // apply writes asynchronously, so the pause does not wait on disk.
        super.onPause();
        Spinner spinner = this.choicesSpinner;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        int selectedItemPosition = spinner.getSelectedItemPosition();
        SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(this);
        sharedPreferences.getClass();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("selectedTopicKey", selectedItemPosition);
        editor.apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateSummary();
    }

    /**
     * Maps the spinner position to a topic index. Positions 1 to 7 are returned unchanged, and any
     * other value, including -1 when nothing is selected, becomes 0. For example, position 3
     * returns 3 and position 9 returns 0.
     */
    public final int getSelectedTopic() {
        Spinner spinner = this.choicesSpinner;
        if (spinner != null) {
            switch (spinner.getSelectedItemPosition()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 6;
                case 7:
                    return 7;
                default:
                    return 0;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
        throw null;
    }

    /**
     * Reads every stat for the current spinner position from preferences and writes it into the
     * summary views, with any missing key reading as 0.
     */
    public final void updateSummary() {
        TextView textView = this.averageTestScore;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("averageTestScore");
            throw null;
        }
        Spinner spinner = this.choicesSpinner;
        if (spinner == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        // StatsLookup supplies the attempt, score and time key names for this position. The
        // practice and last-time keys come from the hard-coded switches further down.
        StatsKeys statsKeys = StatsLookup.forTopic(spinner.getSelectedItemPosition());
        String totalScoreKey = statsKeys.avgScoreKey;
        String attemptsKey = statsKeys.attemptsKey;
        SharedPreferences sharedPreferences = PreferencesHelper.getPreferences(this);
        int attempts = sharedPreferences.getInt(attemptsKey, 0);
        int totalScore = sharedPreferences.getInt(totalScoreKey, 0);
        Object[] objArr;
        String s;
        // The shown value is the stored score divided by attempts with integer division, so 250
        // over 3 gives 83. With no attempts the division is skipped and 0 is shown, which avoids
        // dividing by zero.
        if (attempts > 0) {
            String string = getString(R.string.session_percentage_template);
            string.getClass();
            objArr = new Object[]{Integer.valueOf(totalScore / attempts)};
            // Locale.US keeps the number's digits the same whatever the device locale.
            Locale locale = Locale.US;
            s = String.format(locale, string, Arrays.copyOf(objArr, objArr.length));
        } else {
            String string2 = getString(R.string.session_percentage_template);
            string2.getClass();
            objArr = new Object[]{0};
            Locale locale2 = Locale.US;
            s = String.format(locale2, string2, Arrays.copyOf(objArr, objArr.length));
        }
        textView.setText(s);
        TextView textView2 = this.numberOfAttempts;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numberOfAttempts");
            throw null;
        }
        Spinner spinner2 = this.choicesSpinner;
        if (spinner2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        // Shows the raw attempt count stored under the same attemptsKey used for the average
        // above.
        textView2.setText(String.valueOf(PreferencesHelper.getPreferences(this).getInt(StatsLookup.forTopic(spinner2.getSelectedItemPosition()).attemptsKey, 0)));
        SharedPreferences sharedPreferences2 = PreferencesHelper.getPreferences(this);
        Spinner spinner3 = this.choicesSpinner;
        if (spinner3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        String practiceKey;
        // Each position maps to one base key. Position 0 and any unlisted position, including -1,
        // fall to GEN_PRAC.
        switch (spinner3.getSelectedItemPosition()) {
            case 1:
                practiceKey = "COM_PRAC";
                break;
            case 2:
                practiceKey = "AB_PRAC";
                break;
            case 3:
                practiceKey = "H_PRAC";
                break;
            case 4:
                practiceKey = "P_PRAC";
                break;
            case 5:
                practiceKey = "DT_PRAC";
                break;
            case 6:
                practiceKey = "TANKS_PRAC";
                break;
            case 7:
                practiceKey = "SB_PRAC";
                break;
            default:
                practiceKey = "GEN_PRAC";
                break;
        }
        String correctKey;
        // Derives the correct-answer key by adding _CORRECTLY to the base key. The default is
        // never taken, since practiceKey is always one of the eight values set above.
        switch (practiceKey) {
            case "AB_PRAC":
                correctKey = "AB_PRAC_CORRECTLY";
                break;
            case "COM_PRAC":
                correctKey = "COM_PRAC_CORRECTLY";
                break;
            case "DT_PRAC":
                correctKey = "DT_PRAC_CORRECTLY";
                break;
            case "GEN_PRAC":
                correctKey = "GEN_PRAC_CORRECTLY";
                break;
            case "H_PRAC":
                correctKey = "H_PRAC_CORRECTLY";
                break;
            case "P_PRAC":
                correctKey = "P_PRAC_CORRECTLY";
                break;
            case "SB_PRAC":
                correctKey = "SB_PRAC_CORRECTLY";
                break;
            case "TANKS_PRAC":
                correctKey = "TANKS_PRAC_CORRECTLY";
                break;
            default:
                correctKey = null;
                break;
        }
        String answeredKey;
        // Same derivation with the _ANSWERED suffix, and again the default is never taken.
        switch (practiceKey) {
            case "AB_PRAC":
                answeredKey = "AB_PRAC_ANSWERED";
                break;
            case "COM_PRAC":
                answeredKey = "COM_PRAC_ANSWERED";
                break;
            case "DT_PRAC":
                answeredKey = "DT_PRAC_ANSWERED";
                break;
            case "GEN_PRAC":
                answeredKey = "GEN_PRAC_ANSWERED";
                break;
            case "H_PRAC":
                answeredKey = "H_PRAC_ANSWERED";
                break;
            case "P_PRAC":
                answeredKey = "P_PRAC_ANSWERED";
                break;
            case "SB_PRAC":
                answeredKey = "SB_PRAC_ANSWERED";
                break;
            case "TANKS_PRAC":
                answeredKey = "TANKS_PRAC_ANSWERED";
                break;
            default:
                answeredKey = null;
                break;
        }
        // Missing keys read as 0, so a topic never practised shows 0 answered and 0 correct.
        int correctCount = sharedPreferences2.getInt(correctKey, 0);
        int answeredCount = sharedPreferences2.getInt(answeredKey, 0);
        TextView textView3 = this.totalAnswered;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("totalAnswered");
            throw null;
        }
        textView3.setText(String.valueOf(answeredCount));
        TextView textView4 = this.answeredCorrectly;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("answeredCorrectly");
            throw null;
        }
        textView4.setText(String.valueOf(correctCount));
        SharedPreferences sharedPreferences3 = PreferencesHelper.getPreferences(this);
        Spinner spinner4 = this.choicesSpinner;
        if (spinner4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        String lastTimeKey;
        // Picks the last-time key per position, with the same fallback to the first mapping for 0
        // and any unlisted position.
        switch (spinner4.getSelectedItemPosition()) {
            case 1:
                lastTimeKey = "lastComTime";
                break;
            case 2:
                lastTimeKey = "lastABTime";
                break;
            case 3:
                lastTimeKey = "lastHazTime";
                break;
            case 4:
                lastTimeKey = "lastPTime";
                break;
            case 5:
                lastTimeKey = "lastDTTime";
                break;
            case 6:
                lastTimeKey = "lastTankTime";
                break;
            case 7:
                lastTimeKey = "lastSchoolTime";
                break;
            default:
                lastTimeKey = "lastGKTime";
                break;
        }
        long lastTime = sharedPreferences3.getLong(lastTimeKey, 0L);
        Spinner spinner5 = this.choicesSpinner;
        if (spinner5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("choicesSpinner");
            throw null;
        }
        // The shown study time is the value under the topic's avgTimeKey plus the value under its
        // last-time key, each 0 if absent.
        long totalSeconds = PreferencesHelper.getPreferences(this).getLong(StatsLookup.forTopic(spinner5.getSelectedItemPosition()).avgTimeKey, 0L) + lastTime;
        // Split the total study time in seconds into whole hours, minutes and seconds.
        // Worked example: 90061 s gives totalHours = 25, hours = 25,
        // totalMinutes = 1501, minutes = 1501 - 1500 = 1, seconds = 90061 - 90060 = 1, shown as
        // 25, 01, 01. Whole days stay in the hours, as the template shows no days.
        long totalHours = totalSeconds / 3600;
        long hours = totalHours;
        // Minutes and seconds come from subtracting whole hours and whole minutes rather than
        // using %. This gives the same result for any non-negative total.
        long totalMinutes = totalSeconds / 60;
        long hourMinutes = totalHours * 60;
        long minutes = totalMinutes - hourMinutes;
        long minuteSeconds = totalMinutes * 60;
        long seconds = totalSeconds - minuteSeconds;
        String hoursText;
        // Minutes and seconds are each below 60 here, so padding a single leading zero gives
        // them exactly two digits; hours get at least two.
        if (hours < 10) {
            hoursText = "0" + hours;
        } else {
            hoursText = String.valueOf(hours);
        }
        String minutesText;
        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = String.valueOf(minutes);
        }
        String secondsText;
        if (seconds < 10) {
            secondsText = "0" + seconds;
        } else {
            secondsText = String.valueOf(seconds);
        }
        // The template takes three already padded strings in hours, minutes, seconds order.
        String string3 = getString(R.string.total_time_study_template);
        string3.getClass();
        String studyTimeText = String.format(Locale.US, string3, Arrays.copyOf(new Object[]{hoursText, minutesText, secondsText}, 3));
        TextView textView5 = this.studyTime;
        // The formatted time goes into the last summary view, which must have been bound in
        // onCreate.
        if (textView5 != null) {
            textView5.setText(studyTimeText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("studyTime");
            throw null;
        }
    }
}
