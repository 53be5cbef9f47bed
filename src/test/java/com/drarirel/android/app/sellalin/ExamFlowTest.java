/*
 * Robolectric tests that drive the exam path the way a user would. The main screen's topic spinner
 * and exam button open the pre-exam screen, and its start button opens the exam. Finishing passes
 * through the ad screen to the results, and the results screen can start a new exam. The helpers
 * get each screen from the one before it through Screens, and grading checks compare what is shown
 * with the QuestionBank sets. Stats are seeded and read in the shared preferences, and the timer
 * tests advance the main looper's clock.
 */
package com.drarirel.android.app.sellalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import prefs.PreferencesHelper;
import app.sellalin.ui.Incorrect;
import app.sellalin.ui.QuestionData;
import app.sellalin.ui.SeeWhyBottomSheet;
import bank.QuestionBank;
import quiz.QuestionSet;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Robolectric gives each test a fresh application and empty preferences, but static switches such
 * as the ad fill flag carry over and must be reset by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamFlowTest {

    // ---- helpers: reach the screens as a user does ----

    private static PreExamActivity preExam(int topic) throws Exception {
        // The spinner position is the topic index; the tests pair 0 with generalKnowledge and 2
        // with airBrakes.
        MainActivity main = Screens.main();
        ((Spinner) main.findViewById(R.id.main_screen_spinner)).setSelection(topic);
        main.findViewById(R.id.start_exam_mode).performClick();
        return Screens.next(main, PreExamActivity.class).get();
    }

    /**
     * Goes one screen further than preExam and returns the controller, so tests can recreate the
     * exam screen.
     */
    private static ActivityController<ExamActivity> exam(int topic) throws Exception {
        PreExamActivity pre = preExam(topic);
        pre.findViewById(R.id.start_exam_button).performClick();
        return Screens.next(pre, ExamActivity.class);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static RadioButton[] options(ExamActivity exam) {
        return new RadioButton[]{exam.findViewById(R.id.exam_answer_1), exam.findViewById(R.id.exam_answer_2),
                exam.findViewById(R.id.exam_answer_3)};
    }

    /** The bank question whose text the exam shows. */
    private static QuestionData shown(ExamActivity exam, QuestionSet set) {
        // Finds the question by matching the shown text against each bank entry's resolved string,
        // because the exam order is random. If two entries shared a text, the first one found
        // would be returned.
        String q = text(exam, R.id.exam_question_text);
        for (QuestionData data : set.questions.values()) {
            if (exam.getString(data.questionText).equals(q)) {
                return data;
            }
        }
        throw new AssertionError("question not in bank: " + q);
    }

    /** Checks the correct (or a wrong) option, returns its text, and presses submit. */
    private static String answer(ExamActivity exam, QuestionSet set, boolean correct) {
        // Clicks the first option whose text equals the right answer (correct true) or differs
        // from it (correct false). The option must be checked before submit, because submit with
        // nothing checked does nothing.
        String right = exam.getString(shown(exam, set).correctAnswer);
        for (RadioButton option : options(exam)) {
            if (option.getText().toString().equals(right) == correct) {
                option.performClick();
                String chosen = option.getText().toString();
                exam.findViewById(R.id.exam_submit_button).performClick();
                return chosen;
            }
        }
        throw new AssertionError();
    }

    /** Follows the exam through the ad screen (no fill) to the results. */
    private static ActivityController<ExamResultsActivity> results(ExamActivity exam) {
        // Finishing the exam must start the ad screen, which in turn starts the results; with no
        // ad fill the ad screen moves on by itself.
        assertTrue(exam.isFinishing());
        PracticeModeAdActivity ad = Screens.next(exam, PracticeModeAdActivity.class).get();
        return Screens.next(ad, ExamResultsActivity.class);
    }

    private static SharedPreferences prefs() {
        // Uses the same store the app writes, so tests can seed stats before a screen starts and
        // check what it saved.
        return PreferencesHelper.getPreferences(org.robolectric.RuntimeEnvironment.getApplication());
    }

    private static int cardColor(ExamResultsActivity results) {
        // Reads the score card's default color, which the tests compare with the correct and wrong
        // answer colors.
        return ((CardView) results.findViewById(R.id.results_cardview)).getCardBackgroundColor().getDefaultColor();
    }

    /** The review cards: children of the results container after the score card. */
    private static ArrayList<View> reviewCards(ExamResultsActivity results) {
        ViewGroup container = results.findViewById(R.id.results_container);
        ArrayList<View> cards = new ArrayList<>();
        // Starts at 1 because child 0 is the score card; every later child is one review card for
        // a wrong or unanswered question.
        for (int i = 1; i < container.getChildCount(); i++) {
            cards.add(container.getChildAt(i));
        }
        return cards;
    }

    // ---- pre-exam ----

    @Test
    public void preExamShowsZeroStatsAndSliderAtMaximum() throws Exception {
        // A fresh install has no GEN stats, so the averages show 0 and the slider starts at the
        // topic's full 10 minutes for 5 questions.
        PreExamActivity pre = preExam(0);
        assertEquals("0%", text(pre, R.id.exam_avg_score));
        assertEquals("Attempts: 0", text(pre, R.id.pre_exam_attempts));
        assertEquals("Average time: 0", text(pre, R.id.pre_exam_avg_time));
        assertEquals("10", text(pre, R.id.slider_max_time));
        assertEquals("10 minutes for 5 questions", text(pre, R.id.allocated_time));
        // Widths are only known after layout runs. At the 10-minute maximum, the icon must sit at
        // the track's right end, within half a pixel.
        Screens.idle();
        View track = pre.findViewById(R.id.slider_background);
        View icon = pre.findViewById(R.id.slider_icon);
        assertEquals(track.getWidth() - icon.getWidth(), icon.getX(), 0.5f);
    }

    @Test
    public void clearStatsZeroesOnlyThisTopicsCounters() throws Exception {
        // GEN holds 170 points over 2 attempts and 250 seconds, so 170/2 shows 85% and 250/2 = 125
        // s shows 2:05. COM's attempts are seeded to prove that clearing leaves other topics
        // alone.
        prefs().edit().putInt("GEN_EXAM_SCORE_SUM", 170).putInt("GEN_EXAM_ATTEMPTS", 2).putLong("GEN_EXAM_TIME", 250)
                .putInt("COM_EXAM_ATTEMPTS", 3).commit();
        PreExamActivity pre = preExam(0);
        assertEquals("85%", text(pre, R.id.exam_avg_score));
        assertEquals("Attempts: 2", text(pre, R.id.pre_exam_attempts));
        assertEquals("Average time: 2:05", text(pre, R.id.pre_exam_avg_time));

        shadowOf(pre).clickMenuItem(R.id.clear_stats_action);
        // The -1 defaults make these checks fail if the keys were removed instead of written as
        // zero.
        assertEquals(0, prefs().getInt("GEN_EXAM_SCORE_SUM", -1));
        assertEquals(0, prefs().getInt("GEN_EXAM_ATTEMPTS", -1));
        assertEquals(0L, prefs().getLong("GEN_EXAM_TIME", -1));
        assertEquals(3, prefs().getInt("COM_EXAM_ATTEMPTS", -1));
        assertEquals("0%", text(pre, R.id.exam_avg_score));
        assertEquals("Attempts: 0", text(pre, R.id.pre_exam_attempts));
        assertEquals("Average time: 0", text(pre, R.id.pre_exam_avg_time));
    }

    @Test
    public void sliderDragSetsMinutesAndStartOpensExamWithThem() throws Exception {
        PreExamActivity pre = preExam(1);
        Screens.idle();
        View track = pre.findViewById(R.id.slider_background);
        ImageView icon = pre.findViewById(R.id.slider_icon);
        // The track is split into eighths. Dropping the icon one pixel past three steps reads as 3
        // minutes for 4 questions, and the icon stays where it was dropped instead of snapping to
        // a step.
        int step = track.getWidth() / 8;
        float startX = icon.getX();
        long now = SystemClock.uptimeMillis();
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, startX, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 3 * step + 1, 10, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 3 * step + 1, 10, 0));
        Screens.idle();
        assertEquals("3 minutes for 4 questions", text(pre, R.id.allocated_time));
        assertEquals(3 * step + 1, icon.getX(), 0.5f);

        pre.findViewById(R.id.start_exam_button).performClick();
        // The started intent is taken from the queue and read directly; the exam itself is not
        // opened here.
        Intent intent = shadowOf(pre).getNextStartedActivity();
        assertEquals(ExamActivity.class.getName(), intent.getComponent().getClassName());
        // Because the int default is -1 and the boolean defaults are true, each check passes only
        // when the extra was really put with the expected value.
        assertEquals(1, intent.getIntExtra("examTopicKey", -1));
        assertEquals(3, intent.getIntExtra("examTimeKey", -1));
        assertFalse(intent.getBooleanExtra("isSubKey", true));
        assertFalse(intent.getBooleanExtra("langKey", true));
    }

    // ---- exam ----

    @Test
    public void examShowsCounterCountdownAndShuffledAnswers() throws Exception {
        ExamActivity exam = exam(0).get();
        assertEquals("Question 1 of 5", text(exam, R.id.exam_current_question));
        // The countdown first shows 10:00 or 10:01, then 9:58 or 9:59 two seconds later. Each
        // pattern allows one second for where the tick lands.
        assertTrue(text(exam, R.id.exam_timer).matches("10:0[01]"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(exam, R.id.exam_timer).matches("9:5[89]"));
        QuestionData q = shown(exam, QuestionBank.generalKnowledge());
        HashSet<String> expected = new HashSet<>(Arrays.asList(exam.getString(q.firstAnswer),
                exam.getString(q.secondAnswer), exam.getString(q.thirdAnswer)));
        HashSet<String> seen = new HashSet<>();
        for (RadioButton option : options(exam)) {
            seen.add(option.getText().toString());
        }
        assertEquals(expected, seen);
        // Over several questions the options do not always keep the bank order.
        boolean shuffled = false;
        // Up to 20 skips, each showing another question, so a shuffle that happens to leave the
        // bank's first answer first cannot by itself fail the test.
        for (int i = 0; i < 20 && !shuffled; i++) {
            shadowOf(exam).clickMenuItem(R.id.skip_question_action);
            q = shown(exam, QuestionBank.generalKnowledge());
            shuffled = !options(exam)[0].getText().toString().equals(exam.getString(q.firstAnswer));
        }
        assertTrue(shuffled);
    }

    @Test
    public void submitGradesCheckedAnswerAndFinishCountsTheRestAsWrong() throws Exception {
        ExamActivity exam = exam(0).get();
        QuestionSet set = QuestionBank.generalKnowledge();
        // Nothing checked: submit does nothing.
        String first = text(exam, R.id.exam_question_text);
        exam.findViewById(R.id.exam_submit_button).performClick();
        assertEquals("Question 1 of 5", text(exam, R.id.exam_current_question));
        assertEquals(first, text(exam, R.id.exam_question_text));

        // One right answer advances the counter, loads a different question and leaves no option
        // checked for the next one.
        answer(exam, set, true);
        assertEquals("Question 2 of 5", text(exam, R.id.exam_current_question));
        assertNotEquals(first, text(exam, R.id.exam_question_text));
        for (RadioButton option : options(exam)) {
            assertFalse(option.isChecked());
        }
        QuestionData wrongQ = shown(exam, set);
        String chosen = answer(exam, set, false);
        assertEquals("Question 3 of 5", text(exam, R.id.exam_current_question));

        // Finishing with 1 right of 5 gives 20%, the fail message and the wrong-answer color. The
        // four review cards list the wrongly answered question first, showing the chosen text,
        // then the three unanswered ones with that line hidden.
        shadowOf(exam).clickMenuItem(R.id.finish_exam_action);
        ActivityController<ExamResultsActivity> controller = results(exam);
        ExamResultsActivity results = controller.get();
        assertEquals("20%", text(results, R.id.results_final_score));
        assertEquals("You did not pass this time.", text(results, R.id.results_message));
        assertEquals(View.VISIBLE, results.findViewById(R.id.passing_score_msg).getVisibility());
        assertEquals(results.getColor(R.color.wrong_answer), cardColor(results));
        ArrayList<View> cards = reviewCards(results);
        assertEquals(4, cards.size());
        View card = cards.get(0);
        assertEquals(results.getString(wrongQ.questionText), ((TextView) card.findViewById(R.id.exam_review_question)).getText().toString());
        assertEquals(results.getString(wrongQ.correctAnswer),
                ((TextView) card.findViewById(R.id.exam_review_correct_answer)).getText().toString());
        TextView chosenView = card.findViewById(R.id.exam_review_incorrect_answer);
        assertEquals(chosen, chosenView.getText().toString());
        assertEquals(View.VISIBLE, chosenView.getVisibility());
        for (int i = 1; i < 4; i++) {
            assertEquals(View.GONE, cards.get(i).findViewById(R.id.exam_review_incorrect_answer).getVisibility());
        }
    }

    @Test
    public void adScreenPassesEveryExtraToResults() throws Exception {
        ExamActivity exam = exam(0).get();
        answer(exam, QuestionBank.generalKnowledge(), true);
        shadowOf(exam).clickMenuItem(R.id.finish_exam_action);
        Screens.idle();
        // peek, unlike get, leaves the intent in the started queue, so the ad screen can still be
        // opened from it; the copy is kept to compare extras end to end.
        Intent toAd = shadowOf(exam).peekNextStartedActivity();
        PracticeModeAdActivity ad = Screens.next(exam, PracticeModeAdActivity.class).get();
        Screens.idle();
        assertTrue(ad.isFinishing());
        Intent toResults = shadowOf(ad).getNextStartedActivity();
        assertEquals(ExamResultsActivity.class.getName(), toResults.getComponent().getClassName());
        // The different defaults, -1 and -2, make a missing extra on either side fail the
        // comparison.
        assertEquals(toAd.getLongExtra("timeStart", -1), toResults.getLongExtra("timeStart", -2));
        assertEquals(toAd.getLongExtra("timeCompletion", -1), toResults.getLongExtra("timeCompletion", -2));
        assertEquals(0, toResults.getIntExtra("resultTopic", -1));
        // One question answered leaves the other 4 of the 5 in the wrong-answer list.
        assertEquals(1, toResults.getIntExtra("questionsAnswered", -1));
        ArrayList<Incorrect> wrong = toResults.getParcelableArrayListExtra("wrongAnswers");
        assertEquals(toAd.getParcelableArrayListExtra("wrongAnswers"), wrong);
        assertEquals(4, wrong.size());
        assertFalse(toResults.getBooleanExtra("langKey", true));
        assertFalse(toResults.getBooleanExtra("isSubKey", true));
    }

    @Test
    public void filledAdOpensResultsWhenDismissed() throws Exception {
        // The fill switch is static, so finally turns it off again to keep later tests on the
        // no-fill path.
        InterstitialAd.setFillForTest(true);
        try {
            ExamActivity exam = exam(0).get();
            shadowOf(exam).clickMenuItem(R.id.finish_exam_action);
            PracticeModeAdActivity ad = Screens.next(exam, PracticeModeAdActivity.class).get();
            // With a fill, results open once the ad is done. Nothing was answered, so all 5
            // questions get review cards.
            ExamResultsActivity results = Screens.next(ad, ExamResultsActivity.class).get();
            assertTrue(ad.isFinishing());
            assertEquals(5, reviewCards(results).size());
        } finally {
            InterstitialAd.setFillForTest(false);
        }
    }

    @Test
    public void skipMovesQuestionToBackButNotTheLastOne() throws Exception {
        ExamActivity exam = exam(0).get();
        QuestionSet set = QuestionBank.generalKnowledge();
        String first = text(exam, R.id.exam_question_text);
        shadowOf(exam).clickMenuItem(R.id.skip_question_action);
        assertEquals("Question 2 of 5", text(exam, R.id.exam_current_question));
        // Four right answers clear the other four questions of the five.
        for (int i = 0; i < 4; i++) {
            answer(exam, set, true);
        }
        // The skipped question comes back last, with its own number.
        assertEquals("Question 1 of 5", text(exam, R.id.exam_current_question));
        assertEquals(first, text(exam, R.id.exam_question_text));
        // With one question left, skip does nothing.
        shadowOf(exam).clickMenuItem(R.id.skip_question_action);
        assertEquals("Question 1 of 5", text(exam, R.id.exam_current_question));
        assertEquals(first, text(exam, R.id.exam_question_text));
        assertFalse(exam.isFinishing());
    }

    @Test
    public void timerRunningOutFinishesExam() throws Exception {
        ExamActivity exam = exam(0).get();
        answer(exam, QuestionBank.generalKnowledge(), true);
        // The clock starts at 10:00 or 10:01. After 9 minutes about a minute is left; 62 more
        // seconds pass 10:01 in either case, so the exam ends by itself with 1 right of 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertFalse(exam.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(62));
        ExamResultsActivity results = results(exam).get();
        assertEquals("20%", text(results, R.id.results_final_score));
        assertEquals(4, reviewCards(results).size());
    }

    @Test
    public void recreationKeepsQuestionOptionsTimerAndCounts() throws Exception {
        ActivityController<ExamActivity> controller = exam(0);
        ExamActivity exam = controller.get();
        QuestionSet set = QuestionBank.generalKnowledge();
        answer(exam, set, true);
        answer(exam, set, false);
        // Thirty seconds take the countdown from 10:00 or 10:01 down to 9:30 or 9:31.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        String question = text(exam, R.id.exam_question_text);
        String[] before = {options(exam)[0].getText().toString(), options(exam)[1].getText().toString(),
                options(exam)[2].getText().toString()};
        // Recreation must restore question 3, the same option order and the running timer, and
        // must keep the earlier wrong answer for the results.
        controller.recreate();
        exam = controller.get();
        Screens.idle();
        assertEquals("Question 3 of 5", text(exam, R.id.exam_current_question));
        assertEquals(question, text(exam, R.id.exam_question_text));
        for (int i = 0; i < 3; i++) {
            assertEquals(before[i], options(exam)[i].getText().toString());
        }
        // The countdown goes on from where it was (about 9:31), not from the full 10:01.
        assertTrue(text(exam, R.id.exam_timer).matches("9:3[01]"));
        shadowOf(exam).clickMenuItem(R.id.finish_exam_action);
        // 1 right of 5 is 20%. The first card is the wrong answer given before recreation, and its
        // chosen text is still visible.
        ExamResultsActivity results = results(exam).get();
        assertEquals("20%", text(results, R.id.results_final_score));
        assertEquals(4, reviewCards(results).size());
        assertEquals(View.VISIBLE, reviewCards(results).get(0).findViewById(R.id.exam_review_incorrect_answer).getVisibility());
    }

    // ---- results ----

    @Test
    public void passShowsGreenCardTimeStatsOnceAndNewExamOpensSameTopic() throws Exception {
        ExamActivity exam = exam(2).get();
        QuestionSet set = QuestionBank.airBrakes();
        // The 65 seconds pass before answering; they become the completion time shown as 1:05 and
        // the 65 saved in AB_EXAM_TIME.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        // Four right answers end this topic's exam without the finish action and score 100%, so
        // the air brakes exam holds 4 questions.
        for (int i = 0; i < 4; i++) {
            answer(exam, set, true);
        }
        ActivityController<ExamResultsActivity> controller = results(exam);
        ExamResultsActivity results = controller.get();
        assertEquals("100%", text(results, R.id.results_final_score));
        assertEquals("You passed!", text(results, R.id.results_message));
        assertEquals(View.GONE, results.findViewById(R.id.passing_score_msg).getVisibility());
        assertEquals(results.getColor(R.color.correct_answer), cardColor(results));
        assertEquals("Completed in 1:05", text(results, R.id.results_completion_time));
        assertTrue(reviewCards(results).isEmpty());
        assertEquals(100, prefs().getInt("AB_EXAM_SCORE_SUM", -1));
        assertEquals(1, prefs().getInt("AB_EXAM_ATTEMPTS", -1));
        assertEquals(65L, prefs().getLong("AB_EXAM_TIME", -1));

        // Recreating the results screen must not record the attempt again, so attempts and score
        // sum stay at 1 and 100.
        controller.recreate();
        results = controller.get();
        assertEquals(1, prefs().getInt("AB_EXAM_ATTEMPTS", -1));
        assertEquals(100, prefs().getInt("AB_EXAM_SCORE_SUM", -1));

        // New exam finishes the results screen and reopens the pre-exam screen with extra
        // examTopic set to 2, showing the stats just saved.
        shadowOf(results).clickMenuItem(R.id.action_new_exam);
        assertTrue(results.isFinishing());
        PreExamActivity pre = Screens.next(results, PreExamActivity.class).get();
        assertEquals(2, pre.getIntent().getIntExtra("examTopic", -1));
        assertEquals("100%", text(pre, R.id.exam_avg_score));
        assertEquals("Attempts: 1", text(pre, R.id.pre_exam_attempts));
        assertEquals("Average time: 1:05", text(pre, R.id.pre_exam_avg_time));
    }

    @Test
    public void seeWhyOpensExplanationSheet() throws Exception {
        ExamActivity exam = exam(0).get();
        // Finishing before any answer makes every question a review card, and the first card is
        // the question that was on screen.
        QuestionData q = shown(exam, QuestionBank.generalKnowledge());
        shadowOf(exam).clickMenuItem(R.id.finish_exam_action);
        ExamResultsActivity results = results(exam).get();
        ArrayList<View> cards = reviewCards(results);
        assertEquals(5, cards.size());
        cards.get(0).findViewById(R.id.exam_review_see_why_button).performClick();
        Screens.idle();
        SeeWhyBottomSheet sheet = (SeeWhyBottomSheet) results.getSupportFragmentManager().findFragmentByTag("bottom_sheet");
        assertNotNull(sheet);
        int key = q.key;
        // The sheet's section title and content must match the review that getReview returns for
        // topic 0 and the shown question's key.
        String section = results.getString(QuestionBank.getReview(0, key, false, null).section);
        assertEquals("Section: " + section,
                ((TextView) sheet.getView().findViewById(R.id.see_why_section_title)).getText().toString());
        assertEquals(results.getString(QuestionBank.getReview(0, key, false, null).content),
                ((TextView) sheet.getView().findViewById(R.id.see_why_section_content)).getText().toString());
    }

    @Test
    public void wrongAnswerAbsentFromBankGetsNoCard() {
        // Not reachable from the exam screen: the results screen is given a list with an unknown id.
        ArrayList<Incorrect> wrong = new ArrayList<>(Arrays.asList(new Incorrect(99, "x"), new Incorrect(1, "y")));
        // Start 601000 and completion 600000 differ by 1000 ms, shown as 0:01. questionsAnswered 4
        // out of topic 0's 5 gives 80%. Id 99 has no bank question, so only id 1 gets a card, and
        // that card shows its chosen text y.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ExamResultsActivity.class)
                .putExtra("timeStart", 601000L).putExtra("timeCompletion", 600000L).putExtra("resultTopic", 0)
                .putExtra("questionsAnswered", 4).putParcelableArrayListExtra("wrongAnswers", wrong);
        ExamResultsActivity results = Robolectric.buildActivity(ExamResultsActivity.class, intent).setup().get();
        assertEquals("80%", text(results, R.id.results_final_score));
        assertEquals("Completed in 0:01", text(results, R.id.results_completion_time));
        assertEquals(1, reviewCards(results).size());
        assertEquals("y", ((TextView) reviewCards(results).get(0).findViewById(R.id.exam_review_incorrect_answer)).getText().toString());
    }
}
