/*
 * Robolectric tests for single-topic practice mode, opened from the main screen's spinner and
 * practice button. They cover grading, wrapping past the last question, the see-why, score and
 * jump-to bottom sheets, saving the bookmark and study time, Spanish labels, and state kept across
 * recreation. Helpers find the shown question by matching its text against a QuestionSet. They
 * click a right or wrong option and submit it, and they wait for a tagged DialogFragment before it
 * is inspected. Stored values are read from keys such as "GEN_PRAC_ANSWERED", "lastGK" and
 * "lastGKTime".
 */
package com.drarirel.android.app.sellalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;

import prefs.PreferencesHelper;
import app.sellalin.ui.QuestionData;
import bank.QuestionBank;
import quiz.QuestionSet;

@RunWith(RobolectricTestRunner.class)
public class PracticeModeTest {

    /**
     * The three radio button ids, in on-screen order.
     */
    private static final int[] OPTIONS = {R.id.practice_answer_1, R.id.practice_answer_2, R.id.practice_answer_3};

    /** Main screen: picks the topic in the spinner and presses the practice button. */
    private static ActivityController<PracticeModeActivity> open(int topic) throws Exception {
        MainActivity main = Screens.main();
        ((Spinner) main.findViewById(R.id.main_screen_spinner)).setSelection(topic);
        // The spinner's position picks the topic: 0 is general knowledge (6 questions), 1 is
        // combination (5 questions).
        main.findViewById(R.id.start_practice_mode).performClick();
        return Screens.next(main, PracticeModeActivity.class);
    }

    private static String text(PracticeModeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int background(View v) {
        // Casts to ColorDrawable, so a test fails with a ClassCastException if a button's
        // background is any other drawable.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** The bank's question whose text is shown. */
    private static QuestionData shown(PracticeModeActivity a, QuestionSet set) {
        // Finds the question by comparing displayed text against each entry in turn, because this
        // helper reads no stored question number.
        for (QuestionData q : set.questions.values()) {
            if (a.getString(q.questionText).equals(text(a, R.id.question_text))) return q;
        }
        throw new AssertionError("unknown question " + text(a, R.id.question_text));
    }

    /** Checks the right (or a wrong) option of the shown question and presses submit; returns the checked one. */
    private static RadioButton answer(PracticeModeActivity a, QuestionSet set, boolean right) {
        String correct = a.getString(shown(a, set).correctAnswer);
        for (int id : OPTIONS) {
            RadioButton b = a.findViewById(id);
            if (b.getText().toString().equals(correct) == right) {
                // Clicks the option, unlike the mixed-practice helper, which sets it checked, and
                // then submits.
                b.performClick();
                a.findViewById(R.id.practice_submit_button).performClick();
                return b;
            }
        }
        throw new AssertionError("no option");
    }

    private static RadioButton withText(PracticeModeActivity a, String s) {
        for (int id : OPTIONS) {
            RadioButton b = a.findViewById(id);
            if (b.getText().toString().equals(s)) return b;
        }
        throw new AssertionError("no option " + s);
    }

    private static <T extends DialogFragment> T sheet(PracticeModeActivity a, String tag) {
        // Idles first so that a sheet shown by the previous action is attached before the lookup.
        Screens.idle();
        @SuppressWarnings("unchecked") T f = (T) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("no sheet " + tag, f);
        return f;
    }

    private static void jump(PracticeModeActivity a, String number) {
        shadowOf(a).clickMenuItem(R.id.action_jumpto);
        // The jump-to sheet's input is found in the fragment's own view; Done submits the number.
        EditText input = sheet(a, "jumpto").requireView().findViewById(R.id.jump_to_input);
        input.setText(number);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
    }

    private static SharedPreferences prefs(PracticeModeActivity a) {
        return PreferencesHelper.getPreferences(a);
    }

    @Test
    public void showsFirstQuestionWithItsThreeAnswers() throws Exception {
        PracticeModeActivity a = open(1).get();
        QuestionData q = QuestionBank.combination().questions.get(1);
        assertEquals("Question 1 of 5", text(a, R.id.practice_current_question));
        assertEquals(a.getString(q.questionText), text(a, R.id.question_text));
        assertEquals(new HashSet<>(Arrays.asList(a.getString(q.firstAnswer), a.getString(q.secondAnswer),
                        a.getString(q.thirdAnswer))),
                new HashSet<>(Arrays.asList(text(a, OPTIONS[0]), text(a, OPTIONS[1]), text(a, OPTIONS[2]))));
        assertEquals("Submit", text(a, R.id.practice_submit_button));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.see_why_frame).getVisibility());
    }

    @Test
    public void correctAnswerCountsSavesAndWrapsAfterLast() throws Exception {
        PracticeModeActivity a = open(1).get();
        QuestionSet set = QuestionBank.combination();
        answer(a, set, true);
        assertEquals("Question 2 of 5", text(a, R.id.practice_current_question));
        assertEquals(a.getString(set.questions.get(2).questionText), text(a, R.id.question_text));
        assertEquals("100%", text(a, R.id.practice_current_percentage));
        assertEquals(1, prefs(a).getInt("COM_PRAC_ANSWERED", 0));
        assertEquals(1, prefs(a).getInt("COM_PRAC_CORRECTLY", 0));
        for (int i = 2; i <= 5; i++) answer(a, set, true);
        assertEquals("Question 1 of 5", text(a, R.id.practice_current_question));
        assertEquals(5, prefs(a).getInt("COM_PRAC_ANSWERED", 0));
    }

    @Test
    public void wrongAnswerMarksColoursThenNextClearsThem() throws Exception {
        PracticeModeActivity a = open(0).get();
        QuestionSet set = QuestionBank.generalKnowledge();
        // One right answer, then a wrong one on question 2, gives 1 of 2 = 50%.
        answer(a, set, true);
        String correct = a.getString(set.questions.get(2).correctAnswer);
        RadioButton chosen = answer(a, set, false);
        assertEquals(a.getColor(R.color.wrong_answer), background(chosen));
        assertEquals(a.getColor(R.color.correct_answer), background(withText(a, correct)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.see_why_frame).getVisibility());
        assertEquals("Next", text(a, R.id.practice_submit_button));
        assertEquals("50%", text(a, R.id.practice_current_percentage));
        // Unlike mixed practice, the wrong answer is counted at once, and the number stays on 2
        // until Next.
        assertEquals("Question 2 of 6", text(a, R.id.practice_current_question));
        assertEquals(2, prefs(a).getInt("GEN_PRAC_ANSWERED", 0));
        assertEquals(1, prefs(a).getInt("GEN_PRAC_CORRECTLY", 0));

        a.findViewById(R.id.practice_submit_button).performClick();
        assertEquals("Question 3 of 6", text(a, R.id.practice_current_question));
        assertEquals("Submit", text(a, R.id.practice_submit_button));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.see_why_frame).getVisibility());
        // Next resets every option to the screen colour, not to an empty background.
        for (int id : OPTIONS) assertEquals(a.getColor(R.color.screen_color), background(a.findViewById(id)));
    }

    @Test
    public void submitWithNothingCheckedDoesNothing() throws Exception {
        PracticeModeActivity a = open(0).get();
        a.findViewById(R.id.practice_submit_button).performClick();
        assertEquals("Question 1 of 6", text(a, R.id.practice_current_question));
        assertEquals("Submit", text(a, R.id.practice_submit_button));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.see_why_frame).getVisibility());
        // A submit with nothing checked leaves the key absent, not just zero.
        assertFalse(prefs(a).contains("GEN_PRAC_ANSWERED"));
    }

    @Test
    public void seeWhyOpensSheetWithSectionAndExplanation() throws Exception {
        PracticeModeActivity a = open(0).get();
        answer(a, QuestionBank.generalKnowledge(), false);
        a.findViewById(R.id.see_why_frame).performClick();
        View sheet = sheet(a, "bottom_sheet").requireView();
        // The sheet shows question 1's section and explanation, because the wrong answer was given
        // on the first question.
        assertEquals("Section: " + a.getString(R.string.q_gk_1_section), text(sheet, R.id.see_why_section_title));
        assertEquals(a.getString(R.string.q_gk_1_why), text(sheet, R.id.see_why_section_content));
        sheet.findViewById(R.id.see_why_parent).performClick();                // a tap closes it
        Screens.idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("bottom_sheet"));
    }

    @Test
    public void scoreSheetStudyTimeKeepsWholeDaysInHours() throws Exception {
        PracticeModeActivity a = open(0).get();
        // 90061 seconds is 25 h 1 min 1 s (86400 + 3600 + 61), shown as hours without a day field.
        // The check leaves the last digit of the seconds open.
        prefs(a).edit().putLong("lastGKTime", 90061L).commit();
        shadowOf(a).clickMenuItem(R.id.action_score);
        assertTrue(text(sheet(a, "score").requireView(), R.id.summary_study_time).startsWith("Study time: 25:01:0"));
    }

    @Test
    public void scoreSheetShowsRatiosTimeAndRowsAndClearResetsAll() throws Exception {
        PracticeModeActivity a = open(0).get();
        QuestionSet set = QuestionBank.generalKnowledge();
        answer(a, set, true);
        // Question 1 right, question 2 wrong, Next to question 3, jump back to 2, and a second
        // wrong answer on it.
        answer(a, set, false);                                 // question 2
        a.findViewById(R.id.practice_submit_button).performClick();
        jump(a, "2");
        String chosen = answer(a, set, false).getText().toString(); // question 2 again: replaces its row

        shadowOf(a).clickMenuItem(R.id.action_score);
        View sheet = sheet(a, "score").requireView();
        // Three graded answers with one correct give 1/3, truncated to 33%.
        assertEquals("This session: 1/3 (33%)", text(sheet, R.id.summary_session_score));
        assertEquals("All time: 1/3 (33%)", text(sheet, R.id.summary_alltime_score));
        assertTrue(text(sheet, R.id.summary_study_time).startsWith("Study time: 00:00:0"));
        assertEquals(View.GONE, sheet.findViewById(R.id.summary_empty_message).getVisibility());
        RecyclerView list = sheet.findViewById(R.id.summary_recycler_view);
        Screens.idle();
        // Only one row exists, because the repeat wrong answer on question 2 replaces its row
        // instead of adding one.
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        QuestionData q2 = set.questions.get(2);
        // Rows are prefixed with the question number, a dot and two spaces.
        assertEquals("2.  " + a.getString(q2.questionText), text(row, R.id.summary_row_question));
        assertEquals(a.getString(q2.correctAnswer), text(row, R.id.summary_row_correct));
        assertEquals(chosen, text(row, R.id.summary_row_wrong));

        // Clearing zeroes the session and all-time scores, the study time and the stored counters,
        // and also refreshes the percentage on the practice screen.
        sheet.findViewById(R.id.clear_stats_button).performClick();
        Screens.idle();
        assertEquals("This session: 0/0 (0%)", text(sheet, R.id.summary_session_score));
        assertEquals("All time: 0/0 (0%)", text(sheet, R.id.summary_alltime_score));
        assertEquals("Study time: 00:00:00", text(sheet, R.id.summary_study_time));
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.summary_empty_message).getVisibility());
        assertEquals(0, list.getChildCount());
        assertEquals("0%", text(a, R.id.practice_current_percentage));
        assertEquals(0, prefs(a).getInt("GEN_PRAC_ANSWERED", -1));
        assertEquals(0, prefs(a).getInt("GEN_PRAC_CORRECTLY", -1));
        assertEquals(0L, prefs(a).getLong("lastGKTime", -1));
        shadowOf(a).clickMenuItem(R.id.action_score);              // the list stays cleared
        View again = sheet(a, "score").requireView();
        assertEquals(View.VISIBLE, again.findViewById(R.id.summary_empty_message).getVisibility());
        assertEquals("This session: 0/0 (0%)", text(again, R.id.summary_session_score));
    }

    @Test
    public void jumpToShowsTypedQuestionOnly() throws Exception {
        PracticeModeActivity a = open(0).get();
        // A typed "4" shows question 4's text and number.
        jump(a, "4");
        assertEquals("Question 4 of 6", text(a, R.id.practice_current_question));
        assertEquals(a.getString(R.string.q_gk_4), text(a, R.id.question_text));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("jumpto"));   // Done closes the sheet
    }

    @Test
    public void jumpOutOfRangeOrEmptyChangesNothing() throws Exception {
        PracticeModeActivity a = open(0).get();
        String shownText = text(a, R.id.question_text);
        // 7 is one past the 6 general questions; 0 and an empty entry are rejected as well.
        for (String typed : new String[] {"7", "0", ""}) {
            jump(a, typed);
            assertEquals("Question 1 of 6", text(a, R.id.practice_current_question));
            assertEquals(shownText, text(a, R.id.question_text));
        }
    }

    @Test
    public void leavingSavesBookmarkAndStudyTimeAndReopensThere() throws Exception {
        ActivityController<PracticeModeActivity> controller = open(0);
        PracticeModeActivity a = controller.get();
        jump(a, "3");
        // Sleeping over a second lets at least one whole second of study time be recorded.
        Thread.sleep(1100);
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        // The bookmark and time are checked after destroy, and the reopened screen must resume at
        // question 3.
        controller.pause().stop().destroy();
        assertEquals(3, prefs(a).getInt("lastGK", 0));
        assertTrue(prefs(a).getLong("lastGKTime", 0) >= 1);

        PracticeModeActivity again = open(0).get();
        assertEquals("Question 3 of 6", text(again, R.id.practice_current_question));
        assertEquals(again.getString(R.string.q_gk_3), text(again, R.id.question_text));
    }

    @Test
    public void spanishFlagSwitchesQuestionsAndLabels() throws Exception {
        // The language flag is stored before launch, so the first screen already uses Spanish
        // questions and labels.
        PreferencesHelper.getPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putBoolean("SPANISH_LANG_KEY", true).commit();
        PracticeModeActivity a = open(0).get();
        assertEquals("Pregunta 1 de 6", text(a, R.id.practice_current_question));
        assertEquals(a.getString(R.string.q_gk_1_sp), text(a, R.id.question_text));
        assertEquals("Enviar", text(a, R.id.practice_submit_button));
        assertEquals(a.getString(R.string.see_why_sp),
                ((TextView) ((android.view.ViewGroup) a.findViewById(R.id.see_why_frame)).getChildAt(0)).getText().toString());
        // The Spanish bank is passed because the helper matches the displayed Spanish text.
        answer(a, QuestionBank.generalKnowledgeSpanish(), false);
        assertEquals("Siguiente", text(a, R.id.practice_submit_button));
        a.findViewById(R.id.see_why_frame).performClick();
        View sheet = sheet(a, "bottom_sheet").requireView();
        assertEquals(a.getString(R.string.q_gk_1_why_sp), text(sheet, R.id.see_why_section_content));
        a.findViewById(R.id.practice_submit_button).performClick();
        assertEquals("Enviar", text(a, R.id.practice_submit_button));
        assertEquals("Pregunta 2 de 6", text(a, R.id.practice_current_question));
    }

    @Test
    public void recreationKeepsTextsAndColours() throws Exception {
        ActivityController<PracticeModeActivity> controller = open(0);
        PracticeModeActivity a = controller.get();
        QuestionSet set = QuestionBank.generalKnowledge();
        RadioButton chosen = answer(a, set, false);
        String[] options = {text(a, OPTIONS[0]), text(a, OPTIONS[1]), text(a, OPTIONS[2])};
        // The correct option's id is captured so its green background can be checked on the
        // recreated views.
        int greenId = withText(a, a.getString(set.questions.get(1).correctAnswer)).getId();

        // The new instance must keep the option order, the question, the 0% score, both colours
        // and the review state.
        PracticeModeActivity b = controller.recreate().get();
        assertTrue(b != a);
        assertEquals(a.getString(R.string.q_gk_1), text(b, R.id.question_text));
        for (int i = 0; i < 3; i++) assertEquals(options[i], text(b, OPTIONS[i]));
        assertEquals("Question 1 of 6", text(b, R.id.practice_current_question));
        assertEquals("0%", text(b, R.id.practice_current_percentage));
        assertEquals(b.getColor(R.color.wrong_answer), background(b.findViewById(chosen.getId())));
        assertEquals(b.getColor(R.color.correct_answer), background(b.findViewById(greenId)));
        assertEquals("Next", text(b, R.id.practice_submit_button));
        assertEquals(View.VISIBLE, b.findViewById(R.id.see_why_frame).getVisibility());
        b.findViewById(R.id.practice_submit_button).performClick();
        assertEquals("Question 2 of 6", text(b, R.id.practice_current_question));
    }

    @Test
    public void interstitialAtThresholdAnswersNoFillAndPracticeGoesOn() throws Exception {
        PracticeModeActivity a = open(0).get();
        QuestionSet set = QuestionBank.generalKnowledge();
        // Eight right answers on 6 questions wrap to question 3 (8 mod 6 = 2, plus one).
        for (int i = 0; i < 8; i++) answer(a, set, true);   // the 8th graded press reaches the first threshold
        Screens.idle();                                      // the stand-in answers no fill
        assertFalse(a.isFinishing());
        assertEquals("Question 3 of 6", text(a, R.id.practice_current_question));
        answer(a, set, true);
        assertEquals("Question 4 of 6", text(a, R.id.practice_current_question));
        // The ninth right answer moves to question 4, and all nine are stored as correct.
        assertEquals(9, prefs(a).getInt("GEN_PRAC_CORRECTLY", 0));
    }
}
