/*
 * Robolectric tests for the main screen and the screens its menu opens: the topic summary, the
 * questions browser, settings, about and the state manuals sheet. Preferences are written before a
 * screen starts to set what it should read, and the assertions check both the views and what the
 * screen writes back. Spinner changes and list rows only settle after the looper runs and the
 * window is laid out again, so the helpers force that before any row is read.
 */
package com.drarirel.android.app.sellalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import prefs.PreferencesHelper;
import app.sellalin.ui.QuestionData;
import app.sellalin.ui.State;
import app.sellalin.ui.StatsKeys;
import bank.QuestionBank;
import quiz.QuestionSet;
import topics.StatsLookup;

/** Main screen summary, questions browser, settings, about and manuals, reached from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Prefix of the web page the rate action falls back to; the package name is appended to it.
     */
    private static final String WEB_STORE = "http://play.google.com/store/apps/details?id=";

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static SharedPreferences prefs() {
        return PreferencesHelper.getPreferences(app());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out the decor view at its current size, idling the looper before and
     * after, so posted spinner callbacks run and RecyclerView binds the rows now on screen.
     */
    private static void layout(Activity activity) {
        Screens.idle();
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Screens.idle();
    }

    private static void select(Activity activity, int spinnerId, int position) {
        ((Spinner) activity.findViewById(spinnerId)).setSelection(position);
        layout(activity);
    }

    private static QuestionsAnswersActivity openQuestions(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_questions_answers);
        return Screens.next(main, QuestionsAnswersActivity.class).get();
    }

    /** Every row of the browser shows "n of total", the question and its correct answer. */
    private static void assertRows(QuestionsAnswersActivity qa, QuestionSet set, int template) {
        // Bank keys run 1..n, and row n-1 must show question n, with the template filled as (n,
        // total).
        Map<Integer, QuestionData> questions = set.questions;
        RecyclerView list = qa.findViewById(R.id.qa_recycler_view);
        layout(qa);
        assertEquals(questions.size(), list.getAdapter().getItemCount());
        for (int n = 1; n <= questions.size(); n++) {
            // Only rows near the visible area have view holders, so each row is scrolled to and
            // laid out before it is looked up.
            list.scrollToPosition(n - 1);
            layout(qa);
            View row = list.findViewHolderForAdapterPosition(n - 1).itemView;
            assertEquals(qa.getString(template, n, questions.size()), text(row, R.id.qa_current_question));
            assertEquals(qa.getString(questions.get(n).questionText), text(row, R.id.qa_question));
            assertEquals(qa.getString(questions.get(n).correctAnswer), text(row, R.id.qa_correct_answer));
        }
    }

    private static Uri nextViewed(Activity activity) {
        // Takes and removes the next started intent, and fails unless it is a view request.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getData();
    }

    @Test
    public void topicSpinnerShowsSummaryOfChosenTopic() throws Exception {
        StatsKeys keys = StatsLookup.forTopic(2);
        // For topic 2, 250 points over 3 attempts show 83% (250/3, truncated). Study time is the
        // stored exam time plus the last practice time: 3600 + 125 = 3725 s, shown as 01:02:05.
        prefs().edit().putInt(keys.attemptsKey, 3).putInt(keys.avgScoreKey, 250).putInt("AB_PRAC_ANSWERED", 12)
                .putInt("AB_PRAC_CORRECTLY", 9).putLong(keys.avgTimeKey, 3600L).putLong("lastABTime", 125L).commit();
        MainActivity main = Screens.main();
        select(main, R.id.main_screen_spinner, 2);
        assertEquals("3", text(main.rootView, R.id.summary_number_of_attempts));
        assertEquals("83%", text(main.rootView, R.id.summary_number_of_attempts_pct));
        assertEquals("12", text(main.rootView, R.id.summary_practice_answered));
        assertEquals("9", text(main.rootView, R.id.summary_practice_answered_correctly));
        assertEquals("01:02:05", text(main.rootView, R.id.summary_total_study_time));
        // A day or more of study keeps its whole days in the hours.
        prefs().edit().putLong(StatsLookup.forTopic(0).avgTimeKey, 90000L).putLong("lastGKTime", 61L).commit();
        select(main, R.id.main_screen_spinner, 0);
        // 90000 + 61 = 90061 s, which is 25 h, 1 min and 1 s.
        assertEquals("25:01:01", text(main.rootView, R.id.summary_total_study_time));
    }

    @Test
    public void chosenTopicIsRestoredOnNextStart() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, launch).setup();
        select(first.get(), R.id.main_screen_spinner, 3);
        // The first screen is destroyed before the attempts are written, so the 4 shown must come
        // from the new screen's own read at start.
        first.pause().stop().destroy();
        prefs().edit().putInt(StatsLookup.forTopic(3).attemptsKey, 4).commit();
        MainActivity next = Screens.main();
        layout(next);
        // Position 3 comes back from what the first screen saved; the launch intent carries no
        // topic.
        assertEquals(3, next.choicesSpinner.getSelectedItemPosition());
        assertEquals("4", text(next.rootView, R.id.summary_number_of_attempts));
    }

    @Test
    public void applicationAppliesSavedNightModeAtStart() throws Exception {
        prefs().edit().putInt("NEW_DARK_MODE_KEY", AppCompatDelegate.MODE_NIGHT_YES).commit();
        assertTrue(app() instanceof SellaLinApplication);
        ((SellaLinApplication) app()).onCreate();
        MainActivity main = Screens.main();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                main.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
    }

    @Test
    public void questionsItemOpensBrowserOnMainTopicAndListsEveryQuestion() throws Exception {
        MainActivity main = Screens.main();
        select(main, R.id.main_screen_spinner, 2);
        QuestionsAnswersActivity qa = openQuestions(main);
        // The browser opens on the main screen's topic and reloads its rows when its own spinner
        // changes.
        assertEquals(2, ((Spinner) qa.findViewById(R.id.questions_answers_spinner)).getSelectedItemPosition());
        assertRows(qa, QuestionBank.airBrakes(), R.string.session_info_template);
        select(qa, R.id.questions_answers_spinner, 5);
        assertRows(qa, QuestionBank.doublesTriples(), R.string.session_info_template);
    }

    @Test
    public void schoolBusQuestionsFollowSavedState() throws Exception {
        // State position 4 maps to California, and topic 7 is the school bus topic, whose
        // questions depend on the saved state.
        prefs().edit().putInt("LAST_STATE_POSITION_KEY", 4).putInt("selectedTopicKey", 7).commit();
        QuestionsAnswersActivity qa = openQuestions(Screens.main());
        assertRows(qa, QuestionBank.schoolBus(State.CALIFORNIA), R.string.session_info_template);
        // California's set has exactly one question more than the OTHER set, so the row count
        // shows which bank was loaded.
        assertEquals(QuestionBank.schoolBus(State.OTHER).questions.size() + 1,
                ((RecyclerView) qa.findViewById(R.id.qa_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void languagePreferencePicksSpanishBank() throws Exception {
        // The Spanish flag switches both the question bank and the row template.
        prefs().edit().putBoolean("SPANISH_LANG_KEY", true).commit();
        QuestionsAnswersActivity qa = openQuestions(Screens.main());
        assertRows(qa, QuestionBank.generalKnowledgeSpanish(), R.string.session_info_template_sp);
    }

    @Test
    public void themeSheetChecksCurrentModeAndPickAppliesSavesAndLabels() throws Exception {
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        ActivityController<SettingsActivity> controller = Screens.next(main, SettingsActivity.class);
        assertEquals(main.getString(R.string.theme_system), text(controller.get().getWindow().getDecorView(), R.id.theme_mode));
        // Each entry holds the radio button to press, the expected AppCompatDelegate mode (2 for
        // yes, 1 for no, -1 to follow the system) and the label the settings row should then show.
        int[][] picks = {{R.id.daynight_dark, 2, R.string.theme_dark}, {R.id.daynight_light, 1, R.string.theme_light},
                {R.id.daynight_system, -1, R.string.theme_system}};
        int checked = R.id.daynight_system;
        for (int[] pick : picks) {
            // The screen is read again each round, because changing the night mode can recreate
            // the settings screen.
            SettingsActivity settings = controller.get();
            settings.findViewById(R.id.theme_view).performClick();
            Screens.idle();
            View sheet = settings.getSupportFragmentManager().findFragmentByTag("daynight_dialog").requireView();
            // The sheet must have the previous round's pick checked, starting from system.
            assertTrue(((RadioButton) sheet.findViewById(checked)).isChecked());
            ((RadioButton) sheet.findViewById(pick[0])).performClick();
            Screens.idle();
            assertEquals(pick[1], AppCompatDelegate.getDefaultNightMode());
            assertEquals(pick[1], prefs().getInt("NEW_DARK_MODE_KEY", 0));
            assertEquals(settings.getString(pick[2]), text(controller.get().getWindow().getDecorView(), R.id.theme_mode));
            checked = pick[0];
        }
    }

    @Test
    public void spanishSwitchAndItsRowSaveLanguage() throws Exception {
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.action_settings);
        SettingsActivity settings = Screens.next(main, SettingsActivity.class).get();
        SwitchCompat spanish = settings.findViewById(R.id.spanish_questions_switch);
        // Clicking the switch saves true; clicking its row toggles the switch back and saves
        // false, so both paths write the same key.
        spanish.performClick();
        assertTrue(prefs().getBoolean("SPANISH_LANG_KEY", false));
        settings.findViewById(R.id.lang_switch_container).performClick();
        assertFalse(spanish.isChecked());
        assertFalse(prefs().getBoolean("SPANISH_LANG_KEY", true));
    }

    @Test
    public void rateAndPrivacyOpenStoreAndPolicyFromAboutAndMenu() throws Exception {
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.action_about);
        AboutActivity about = Screens.next(main, AboutActivity.class).get();
        about.findViewById(R.id.rate_us_button).performClick();
        // Rate first tries the market: scheme with the package id.
        assertEquals("market://details?id=" + app().getPackageName(), nextViewed(about).toString());
        about.findViewById(R.id.pp_button).performClick();
        Uri aboutPolicy = nextViewed(about);
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=" + app().getPackageName(), nextViewed(main).toString());
        shadowOf(main).clickMenuItem(R.id.action_privacy_policy);
        Uri menuPolicy = nextViewed(main);
        assertEquals("https", aboutPolicy.getScheme());
        // Both privacy entry points must open the same https path.
        assertEquals(aboutPolicy.getPath(), menuPolicy.getPath());
    }

    @Test
    public void rateOpensWebStoreWhenNoStoreApp() throws Exception {
        // With activity checks on, starting an intent that nothing resolves throws. Only the web
        // store intent resolves here, to a fake browser, so rate from the menu and from About must
        // both fall back to it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_STORE + app().getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(web, browser);
        MainActivity main = Screens.main();
        shadowOf(main).clickMenuItem(R.id.action_rate);
        assertEquals(web.getData(), nextViewed(main));
        shadowOf(main).clickMenuItem(R.id.action_about);
        AboutActivity about = Screens.next(main, AboutActivity.class).get();
        about.findViewById(R.id.rate_us_button).performClick();
        assertEquals(web.getData(), nextViewed(about));
    }

    private static View openManuals(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.action_manuals);
        Screens.idle();
        // The sheet fragment is tagged with the manuals title string.
        View sheet = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.action_manuals_title))
                .requireView();
        layout(main);
        return sheet;
    }

    private static View stateRow(View sheet, int position) {
        RecyclerView list = sheet.findViewById(R.id.cdl_states_list);
        list.scrollToPosition(position);
        Screens.idle();
        // The list is measured and laid out again after scrolling, so the holder at that position
        // exists before it is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int background(View row) {
        // A row with no background counts as transparent; any other background must be a
        // ColorDrawable, or the cast throws.
        return row.getBackground() == null ? Color.TRANSPARENT : ((ColorDrawable) row.getBackground()).getColor();
    }

    @Test
    public void manualsSheetHighlightsSavedStateAndPickingOneSavesAndOpensItsManual() throws Exception {
        // Position 4 is California in the states array, and the sheet must list every entry of
        // that array.
        prefs().edit().putInt("LAST_STATE_POSITION_KEY", 4).commit();
        MainActivity main = Screens.main();
        View sheet = openManuals(main);
        int selected = main.getColor(R.color.state_selection_selected);
        assertEquals(main.getResources().getStringArray(R.array.states).length,
                ((RecyclerView) sheet.findViewById(R.id.cdl_states_list)).getAdapter().getItemCount());
        assertEquals("California", text(sheet, R.id.cdl_state_selected_state));
        // Only the saved state's row carries the selected color.
        assertEquals(selected, background(stateRow(sheet, 4)));
        assertEquals(Color.TRANSPARENT, background(stateRow(sheet, 1)));
        // Picking row 1 saves position 1, renames the header and moves the highlight off row 4;
        // open manual then views the chosen state's manual.
        stateRow(sheet, 1).performClick();
        assertEquals(1, prefs().getInt("LAST_STATE_POSITION_KEY", -1));
        assertEquals("Alaska", text(sheet, R.id.cdl_state_selected_state));
        assertEquals(selected, background(stateRow(sheet, 1)));
        assertEquals(Color.TRANSPARENT, background(stateRow(sheet, 4)));
        sheet.findViewById(R.id.cdl_state_open_manual_button).performClick();
        assertEquals("https://dmv.alaska.gov/media/u3lpkfmv/cdlmanual.pdf", nextViewed(main).toString());
    }

    @Test
    public void clearForgetsStateAndOpenWithoutStateDoesNothing() throws Exception {
        prefs().edit().putInt("LAST_STATE_POSITION_KEY", 4).commit();
        MainActivity main = Screens.main();
        // After clear, the key reads -1, the default used here; the reopened header shows the
        // no-state text, and open manual starts nothing.
        openManuals(main).findViewById(R.id.cdl_state_clear_button).performClick();
        Screens.idle();
        assertEquals(-1, prefs().getInt("LAST_STATE_POSITION_KEY", -1));
        View sheet = openManuals(main);
        assertEquals(main.getString(R.string.no_state_selected), text(sheet, R.id.cdl_state_selected_state));
        sheet.findViewById(R.id.cdl_state_open_manual_button).performClick();
        Screens.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void upArrowAndBackFinishEveryScreenWithItsTransition() throws Exception {
        int[] items = {R.id.action_settings, R.id.action_about, R.id.action_questions_answers};
        Class<?>[] screens = {SettingsActivity.class, AboutActivity.class, QuestionsAnswersActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each screen is checked twice: once through the toolbar home item and once through
            // the back dispatcher.
            for (boolean up : new boolean[] {true, false}) {
                MainActivity main = Screens.main();
                shadowOf(main).clickMenuItem(items[i]);
                AppCompatActivity screen = (AppCompatActivity) Screens.next(main,
                        screens[i].asSubclass(AppCompatActivity.class)).get();
                if (up) {
                    shadowOf(screen).clickMenuItem(android.R.id.home);
                } else {
                    screen.getOnBackPressedDispatcher().onBackPressed();
                }
                assertTrue(screen.isFinishing());
                // About only has to finish; the other screens must also set the left_in and
                // right_out transition.
                if (screen instanceof AboutActivity) {
                    continue;
                }
                assertEquals(R.anim.left_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
                assertEquals(R.anim.right_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
            }
        }
    }
}
