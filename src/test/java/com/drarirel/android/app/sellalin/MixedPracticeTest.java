/*
 * Robolectric tests that drive the mixed-practice lobby and practice screens only through spinner
 * selections, taps and menu clicks, then check the views and the SharedPreferences keys shaped
 * "MIXED_<prefix>_<what>". The lobby helper opens the lobby from the main screen. The practice
 * helper goes on from there, toggles extra topics and presses start. The shown, button and answer
 * helpers then find the displayed question through its stored LAST_ID, pick the right or a wrong
 * radio button and submit it. Expected scores are worked out in the tests, which then compare them
 * with the labels and the stored counters.
 */
package com.drarirel.android.app.sellalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import prefs.PreferencesHelper;
import app.sellalin.ui.QuestionData;
import app.sellalin.ui.QuestionReview;
import app.sellalin.ui.State;
import bank.QuestionBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MixedPracticeTest {

    /**
     * Topic indices are shared by OPTIONS, SCORES and PREFIX, and match the main screen spinner's
     * positions: lobby(3) preselects index 3, which bank() treats as hazmat, and index 0 is
     * general knowledge.
     */
    private static final int[] OPTIONS = {R.id.mixed_practice_general_option, R.id.mixed_practice_combinations_option,
            R.id.mixed_practice_airbrakes_option, R.id.mixed_practice_hazmat_option, R.id.mixed_practice_passenger_option,
            R.id.mixed_practice_doubles_option, R.id.mixed_practice_tanks_option, R.id.mixed_practice_school_option};
    private static final int[] SCORES = {R.id.mixed_practice_general_score, R.id.mixed_practice_combinations_score,
            R.id.mixed_practice_airbrakes_score, R.id.mixed_practice_hazmat_score, R.id.mixed_practice_passenger_score,
            R.id.mixed_practice_doubles_score, R.id.mixed_practice_tanks_score, R.id.mixed_practice_school_score};
    /**
     * Key fragments per topic; for example topic 3 with "ANSWERED" gives the key
     * "MIXED_H_ANSWERED".
     */
    private static final String[] PREFIX = {"GEN", "COM", "AB", "H", "P", "DT", "TANKS", "SB"};

    // ---- helpers ----

    /** The lobby, opened from the main screen's menu with the spinner at position. */
    private static ActivityController<MixedPracticeLobbyActivity> lobby(int position) throws Exception {
        MainActivity main = Screens.main();
        ((Spinner) main.findViewById(R.id.main_screen_spinner)).setSelection(position);
        // The shadow invokes the options-menu item directly, so no toolbar or overflow has to be
        // shown first.
        shadowOf(main).clickMenuItem(R.id.action_mixed_practice);
        return Screens.next(main, MixedPracticeLobbyActivity.class);
    }

    /** The practice, started from the lobby with the spinner's topic plus the extra taps. */
    private static ActivityController<MixedPracticeActivity> practice(int position, int... taps) throws Exception {
        MixedPracticeLobbyActivity lobby = lobby(position).get();
        // Each tap toggles a topic, so tapping the topic already preselected by the spinner
        // deselects it rather than adding it twice.
        for (int topic : taps) {
            lobby.findViewById(OPTIONS[topic]).performClick();
        }
        lobby.findViewById(R.id.start_mixed_practice_button).performClick();
        return Screens.next(lobby, MixedPracticeActivity.class);
    }

    private static boolean selected(MixedPracticeLobbyActivity lobby, int topic) {
        // Reads the selection from the option's GradientDrawable fill colour; the cast throws if
        // the background is any other drawable type.
        int color = ((GradientDrawable) lobby.findViewById(OPTIONS[topic]).getBackground()).getColor().getDefaultColor();
        return color == lobby.getColor(R.color.topic_background_selected);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static SharedPreferences prefs(android.content.Context c) {
        return PreferencesHelper.getPreferences(c);
    }

    private static int stored(android.content.Context c, int topic, String what) {
        // A default of -1 lets tests tell a key that was never written apart from one written as
        // zero.
        return prefs(c).getInt("MIXED_" + PREFIX[topic] + "_" + what, -1);
    }

    private static Map<Integer, QuestionData> bank(int topic) {
        // Only topic 0 maps to general knowledge; every other index falls to the hazmat bank,
        // which is correct only for the topics 0 and 3 that these tests use.
        return topic == 0 ? QuestionBank.generalKnowledge().questions : QuestionBank.hazmat().questions;
    }

    private static QuestionData shown(MixedPracticeActivity a, int topic) {
        // Falls back to question 1 while no LAST_ID is stored. The text assertion also makes every
        // call a check that the screen shows that question.
        int number = prefs(a).getInt("MIXED_" + PREFIX[topic] + "_LAST_ID", 1);
        QuestionData q = bank(topic).get(number);
        assertEquals(a.getString(q.questionText), text(a, R.id.question_text));
        return q;
    }

    private static RadioButton button(MixedPracticeActivity a, boolean correct, QuestionData q) {
        for (int id : new int[]{R.id.practice_answer_1, R.id.practice_answer_2, R.id.practice_answer_3}) {
            RadioButton b = a.findViewById(id);
            // With correct true this returns the first button whose text is the correct answer;
            // with false it returns the first one that differs. If neither exists it throws.
            if (b.getText().toString().equals(a.getString(q.correctAnswer)) == correct) {
                return b;
            }
        }
        throw new AssertionError("no such answer");
    }

    private static void answer(MixedPracticeActivity a, RadioButton b) {
        // Checks the button directly instead of clicking it, then submits; the submit press is
        // what the activity grades.
        b.setChecked(true);
        a.findViewById(R.id.practice_submit_button).performClick();
    }

    private static int color(View v) {
        Drawable d = v.getBackground();
        // Returns 0 for a missing or non-ColorDrawable background, so 0 stands for "no review
        // colour" in the assertions.
        return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
    }

    private static int topicShown(MixedPracticeActivity a) {
        String name = text(a, R.id.mixed_current_topic);
        // Maps the header's topic name back to its index, giving -1 for any name other than
        // general or hazmat.
        return name.equals(a.getString(R.string.gen_topic_string)) ? 0
                : name.equals(a.getString(R.string.haz_topic_string)) ? 3 : -1;
    }

    /** Questions moved on in this run (hazmat started with 2 answered), wrapping at the topic's end. */
    private static int moved(int[] answered, int topic) {
        // Hazmat's count is seeded with 2 earlier answers, so those are taken off before wrapping.
        // For example, with a 10-question bank and answered[3] = 14, (14 - 2) % 10 = 2, so
        // "Question 3" is expected.
        return (answered[topic] - (topic == 3 ? 2 : 0)) % bank(topic).size();
    }

    // ---- lobby ----

    @Test
    public void lobbyOpensWithMainScreenTopicSelected() throws Exception {
        MixedPracticeLobbyActivity lobby = lobby(3).get();
        for (int topic = 0; topic < 8; topic++) {
            // Only the spinner's topic starts highlighted; every other option must be unselected.
            assertEquals("topic " + topic, topic == 3, selected(lobby, topic));
        }
    }

    @Test
    public void tappingTopicTogglesHighlight() throws Exception {
        MixedPracticeLobbyActivity lobby = lobby(0).get();
        lobby.findViewById(OPTIONS[5]).performClick();
        assertTrue(selected(lobby, 5));
        lobby.findViewById(OPTIONS[5]).performClick();
        // Tapping 5 again clears it, and tapping 0, which the spinner preselected, clears that one
        // too.
        lobby.findViewById(OPTIONS[0]).performClick();
        assertFalse(selected(lobby, 5));
        assertFalse(selected(lobby, 0));
    }

    @Test
    public void topicShowsScoreOnceAnsweredAndResetZeroesAll() throws Exception {
        // The controller is kept so the lobby can be taken through stop and restart while the
        // practice screen runs.
        ActivityController<MixedPracticeLobbyActivity> controller = lobby(3);
        MixedPracticeLobbyActivity lobby = controller.get();
        assertEquals("", text(lobby, SCORES[3]));
        lobby.findViewById(R.id.start_mixed_practice_button).performClick();
        controller.pause().stop();
        MixedPracticeActivity a = Screens.next(lobby, MixedPracticeActivity.class).get();
        // A correct answer, then a wrong one that leaves the screen in review. The bare submit
        // press after it acts as Next and counts the wrong answer, which gives 1/2 (50%).
        answer(a, button(a, true, shown(a, 3)));
        answer(a, button(a, false, shown(a, 3)));
        a.findViewById(R.id.practice_submit_button).performClick();
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
        // Restarting and resuming the lobby makes it read the stored scores again; topic 0 was
        // never answered and stays blank.
        controller.restart().start().resume();
        assertEquals("1/2 (50%)", text(lobby, SCORES[3]));
        assertEquals("", text(lobby, SCORES[0]));

        // Reset writes 0 for all eight topics, including those never answered, so the keys read 0
        // rather than the -1 default.
        shadowOf(lobby).clickMenuItem(R.id.action_reset_score);
        for (int topic = 0; topic < 8; topic++) {
            assertEquals("0/0 (0%)", text(lobby, SCORES[topic]));
            assertEquals(0, stored(lobby, topic, "ANSWERED"));
            assertEquals(0, stored(lobby, topic, "CORRECTLY"));
        }
        // A pause and resume cycle shows the reset values persist and are not overwritten by the
        // earlier hazmat score.
        controller.pause().resume();
        assertEquals("0/0 (0%)", text(lobby, SCORES[3]));
    }

    @Test
    public void startWithoutTopicDoesNothingAndWithTopicsOpensPractice() throws Exception {
        MixedPracticeLobbyActivity lobby = lobby(0).get();
        // Deselecting the only preselected topic leaves nothing chosen, so start must not launch
        // anything.
        lobby.findViewById(OPTIONS[0]).performClick();
        lobby.findViewById(R.id.start_mixed_practice_button).performClick();
        Screens.idle();
        assertNull(shadowOf(lobby).getNextStartedActivity());

        lobby.findViewById(OPTIONS[3]).performClick();
        lobby.findViewById(OPTIONS[6]).performClick();
        lobby.findViewById(R.id.start_mixed_practice_button).performClick();
        MixedPracticeActivity practice = Screens.next(lobby, MixedPracticeActivity.class).get();
        int[] topics = practice.getIntent().getIntArrayExtra("TOPICS_KEY");
        // The order of the TOPICS_KEY extra is not specified, so it is sorted before the
        // comparison.
        Arrays.sort(topics);
        assertEquals("[3, 6]", Arrays.toString(topics));
        // The default is true, so reading false proves the extra was set to false.
        assertFalse(practice.getIntent().getBooleanExtra("IS_SUB_KEY", true));
    }

    // ---- practice ----

    @Test
    public void drawsTopicPerQuestionShowsHeaderShufflesAndStoresPerTopic() throws Exception {
        // Hazmat is seeded at 2 answered and 1 correct before launch, and the answered and correct
        // arrays start from the same numbers.
        prefs(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putInt("MIXED_H_ANSWERED", 2).putInt("MIXED_H_CORRECTLY", 1).commit();
        MixedPracticeActivity a = practice(0, 3).get();
        Set<Integer> seen = new HashSet<>();
        boolean shuffled = false;
        int[] answered = {0, 0, 0, 2};
        int[] correct = {0, 0, 0, 1};
        // Thirty correct answers. The assertions after the loop expect both topics, and at least
        // one shuffled answer order, to appear within those draws.
        for (int i = 0; i < 30; i++) {
            int topic = topicShown(a);
            assertTrue(topic == 0 || topic == 3);
            seen.add(topic);
            QuestionData q = shown(a, topic);
            // Integer percentage: 1 of 2 gives 50, 2 of 3 gives 66. Zero answered shows 0% and
            // avoids a division by zero.
            assertEquals(String.format("%d/%d (%d%%)", correct[topic], answered[topic],
                    answered[topic] == 0 ? 0 : correct[topic] * 100 / answered[topic]), text(a, R.id.mixed_current_topic_score));
            assertEquals("Question " + (moved(answered, topic) + 1) + " of " + bank(topic).size(),
                    text(a, R.id.mixed_current_question_number));
            Set<String> options = new HashSet<>(Arrays.asList(text(a, R.id.practice_answer_1),
                    text(a, R.id.practice_answer_2), text(a, R.id.practice_answer_3)));
            assertEquals(new HashSet<>(Arrays.asList(a.getString(q.firstAnswer), a.getString(q.secondAnswer),
                    a.getString(q.thirdAnswer))), options);
            // Counts as shuffled once the first slot holds anything other than the bank's first
            // answer.
            shuffled |= !text(a, R.id.practice_answer_1).equals(a.getString(q.firstAnswer));
            answer(a, button(a, true, q));
            answered[topic]++;
            correct[topic]++;
            Screens.idle();
        }
        assertEquals(2, seen.size());
        assertTrue(shuffled);
        assertEquals(answered[0], stored(a, 0, "ANSWERED"));
        assertEquals(correct[0], stored(a, 0, "CORRECTLY"));
        // LAST_ID is one past the number of questions moved, because question numbers start at 1.
        assertEquals(moved(answered, 0) + 1, stored(a, 0, "LAST_ID"));
        assertEquals(answered[3], stored(a, 3, "ANSWERED"));
        assertEquals(moved(answered, 3) + 1, stored(a, 3, "LAST_ID"));
        // Topics never chosen get no keys written at all.
        assertEquals(-1, stored(a, 1, "ANSWERED"));
    }

    @Test
    public void correctAnswerCountsAndMovesOn() throws Exception {
        MixedPracticeActivity a = practice(3).get();
        answer(a, button(a, true, shown(a, 3)));
        assertEquals(1, stored(a, 3, "ANSWERED"));
        assertEquals(1, stored(a, 3, "CORRECTLY"));
        assertEquals(2, stored(a, 3, "LAST_ID"));
        shown(a, 3);
        assertEquals("Question 2 of " + bank(3).size(), text(a, R.id.mixed_current_question_number));
        assertEquals("1/1 (100%)", text(a, R.id.mixed_current_topic_score));
        // After moving on, the radio group is cleared, so no button is checked.
        assertEquals(-1, ((android.widget.RadioGroup) a.findViewById(R.id.practice_answers_radio_group)).getCheckedRadioButtonId());
    }

    @Test
    public void wrongAnswerPaintsAndReviewsThenNextMovesOn() throws Exception {
        MixedPracticeActivity a = practice(3).get();
        QuestionData q = shown(a, 3);
        RadioButton wrong = button(a, false, q);
        RadioButton right = button(a, true, q);
        answer(a, wrong);
        assertEquals(a.getColor(R.color.wrong_answer), color(wrong));
        assertEquals(a.getColor(R.color.correct_answer), color(right));
        assertEquals("Next", text(a, R.id.practice_submit_button));
        assertEquals(View.VISIBLE, a.findViewById(R.id.see_why_frame).getVisibility());
        // A wrong answer is not counted until Next is pressed.
        assertEquals(-1, stored(a, 3, "ANSWERED"));

        a.findViewById(R.id.practice_submit_button).performClick();
        assertEquals(1, stored(a, 3, "ANSWERED"));
        // Grading a wrong answer never creates the CORRECTLY key.
        assertEquals(-1, stored(a, 3, "CORRECTLY"));
        assertEquals(2, stored(a, 3, "LAST_ID"));
        shown(a, 3);
        // Both review colours are removed when the next question appears.
        assertEquals(0, color(wrong));
        assertEquals(0, color(right));
        assertEquals("Submit", text(a, R.id.practice_submit_button));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.see_why_frame).getVisibility());
    }

    @Test
    public void submitWithNothingCheckedDoesNothing() throws Exception {
        MixedPracticeActivity a = practice(3).get();
        String question = text(a, R.id.question_text);
        a.findViewById(R.id.practice_submit_button).performClick();
        assertEquals(question, text(a, R.id.question_text));
        assertEquals("Submit", text(a, R.id.practice_submit_button));
        assertEquals(-1, stored(a, 3, "ANSWERED"));
        // Submitting with nothing checked must not write LAST_ID either.
        assertEquals(-1, stored(a, 3, "LAST_ID"));
    }

    private static void jumpTo(MixedPracticeActivity a, String number) {
        shadowOf(a).clickMenuItem(R.id.action_jumpto);
        Screens.idle();
        // The jump-to menu shows a DialogFragment tagged "jumpto"; its input is read from the
        // dialog's view.
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("jumpto");
        assertNotNull(sheet);
        EditText input = sheet.getDialog().findViewById(R.id.jump_to_input);
        input.setText(number);
        // The Done action submits the typed number and should close the sheet.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle();
    }

    @Test
    public void jumpToShowsChosenQuestionAndIgnoresOutOfRange() throws Exception {
        MixedPracticeActivity a = practice(3).get();
        jumpTo(a, "5");
        assertEquals(5, stored(a, 3, "LAST_ID"));
        shown(a, 3);
        assertEquals("Question 5 of " + bank(3).size(), text(a, R.id.mixed_current_question_number));
        assertNull(a.getSupportFragmentManager().findFragmentByTag("jumpto"));

        // Zero, one past the bank size and an empty string are each rejected, and the screen stays
        // on question 5.
        for (String bad : new String[]{"0", String.valueOf(bank(3).size() + 1), ""}) {
            jumpTo(a, bad);
            assertEquals(5, stored(a, 3, "LAST_ID"));
            shown(a, 3);
            assertEquals("Question 5 of " + bank(3).size(), text(a, R.id.mixed_current_question_number));
        }
    }

    @Test
    public void seeWhyOpensExplanationOfShownQuestion() throws Exception {
        MixedPracticeActivity a = practice(3).get();
        // Jumping to question 4 fixes which review is expected; a wrong answer then reveals the
        // see-why frame.
        jumpTo(a, "4");
        answer(a, button(a, false, shown(a, 3)));
        a.findViewById(R.id.see_why_frame).performClick();
        Screens.idle();
        DialogFragment sheet = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
        assertNotNull(sheet);
        // The expected text comes from the bank's review for topic 3, question 4.
        QuestionReview review = QuestionBank.getReview(3, 4, false, State.OTHER);
        View v = sheet.getDialog().getWindow().getDecorView();
        assertEquals("Section: " + a.getString(review.section),
                ((TextView) v.findViewById(R.id.see_why_section_title)).getText().toString());
        assertEquals(a.getString(review.content),
                ((TextView) v.findViewById(R.id.see_why_section_content)).getText().toString());
    }

    @Test
    public void recreationKeepsTopicAnswerOrderAndReviewColours() throws Exception {
        ActivityController<MixedPracticeActivity> controller = practice(0, 3);
        MixedPracticeActivity a = controller.get();
        int topic = topicShown(a);
        QuestionData q = shown(a, topic);
        RadioButton wrong = button(a, false, q);
        int wrongId = wrong.getId();
        int rightId = button(a, true, q).getId();
        answer(a, wrong);
        String[] order = {text(a, R.id.practice_answer_1), text(a, R.id.practice_answer_2), text(a, R.id.practice_answer_3)};
        // Topic name and question number are joined so both are compared in one assertion.
        String header = text(a, R.id.mixed_current_topic) + text(a, R.id.mixed_current_question_number);

        // Recreation destroys the activity and builds a new instance, so views are looked up again
        // by id on it.
        controller.recreate();
        MixedPracticeActivity b = controller.get();
        assertNotEquals(a, b);
        assertEquals(header, text(b, R.id.mixed_current_topic) + text(b, R.id.mixed_current_question_number));
        assertEquals(Arrays.asList(order), Arrays.asList(text(b, R.id.practice_answer_1),
                text(b, R.id.practice_answer_2), text(b, R.id.practice_answer_3)));
        // The review colours must survive recreation on the same button ids.
        assertEquals(b.getColor(R.color.wrong_answer), color(b.findViewById(wrongId)));
        assertEquals(b.getColor(R.color.correct_answer), color(b.findViewById(rightId)));
        assertEquals("Next", text(b, R.id.practice_submit_button));

        // Next still works after recreation, counts the wrong answer and returns to Submit.
        b.findViewById(R.id.practice_submit_button).performClick();
        assertEquals(1, stored(b, topic, "ANSWERED"));
        assertEquals("Submit", text(b, R.id.practice_submit_button));
    }

    @Test
    public void interstitialsAfterSevenThenEveryTwentyFailAndPracticeGoesOn() throws Exception {
        MixedPracticeActivity a = practice(3).get();
        for (int i = 1; i <= 47; i++) {
            answer(a, button(a, true, shown(a, 3)));
            Screens.idle();
            // Counter restarts at the ads: after 7, then after every 20 more (27, 47).
            assertEquals("after " + i, i < 7 ? i : (i - 7) % 20, a.questionsAnswered);
            // The flag reads true before the seventh answer and false from then on.
            assertEquals(i < 7, a.hitSeven);
        }
        // Practice continues past every interstitial point without finishing the activity.
        assertFalse(a.isFinishing());
        assertEquals(47, stored(a, 3, "CORRECTLY"));
        shown(a, 3);
    }
}
