/*
 * Runs a timed multiple-choice exam: onCreate picks a question set by topic and language, draws a
 * random subset, queues it as numbered entries in pendingQuestions and starts an ExamTimer from
 * timeRemaining. The head of pendingQuestions is the question on screen; showNextQuestion peeks
 * it, writes the question and its three answers to the buttons in shuffled positions, and
 * updateQuestionInfo prints its number. Skipping rotates the head to the tail, and finishExam
 * drains whatever remains into incorrectIds before launching a results screen. The lifecycle
 * callbacks cancel, rebuild and save the timer, queue and displayed texts across pauses and
 * recreation.
 */
package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import insets.InsetsListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import quiz.QuestionSet;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.material.button.MaterialButton;
import app.sellalin.ui.ScreenClickListener;

import bank.QuestionBank;

import util.RandomUtils;

import app.sellalin.ui.AdContainerRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.Unit;

import states.StateLookup;

import kotlin.collections.MapsKt;

import app.sellalin.ui.ExamTimer;
import app.sellalin.ui.HapticClickListener;
import app.sellalin.ui.Incorrect;
import app.sellalin.ui.OrderedQuestion;
import app.sellalin.ui.QuestionData;
import app.sellalin.ui.State;

import back.BackCallbacks;

public final class ExamActivity extends AppCompatActivity {
    public TextView questionNumberView;
    public TextView timerView;
    public TextView questionTextView;
    public RadioButton firstOptionButton;
    public RadioButton secondOptionButton;
    public RadioButton thirdOptionButton;
    public MaterialButton submitButton;
    public RadioGroup answersRadioGroup;
    /**
     * Maps each question key to its QuestionData, taken straight from the chosen set's questions
     * map.
     */
    public HashMap questionsById;
    /**
     * Randomly drawn question keys for this session, kept across recreation; the pending queue is
     * built from them in this order.
     */
    public int[] questionIds;
    /**
     * Collects Incorrect entries; finishExam adds one for each question still in the queue when
     * the exam ends.
     */
    public ArrayList incorrectIds;
    public QuestionSet questionSet;
    /**
     * Milliseconds left on the clock; onResume and recreation both build a new timer from this
     * value.
     */
    public long timeRemaining;
    public CountDownTimer examTimer;
    public int correctAnswerCount;
    public AdView bannerAd;
    /**
     * Queue of OrderedQuestion entries still to be attempted; its first element is the question
     * currently displayed.
     */
    public ArrayList pendingQuestions;
    /**
     * Set from the head of pendingQuestions; updateQuestionInfo dereferences it, so it must be
     * assigned before that call.
     */
    public OrderedQuestion currentQuestion;
    public static final int DEFAULT_INDEX = 0;

    //-----------------------------------------------------------------------------------------------
    //  Override Functions
    //-----------------------------------------------------------------------------------------------

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);

        final Toolbar toolbar = findViewById(R.id.exam_toolbar);
        toolbar.setKeepScreenOn(true);
        setSupportActionBar(toolbar);

        final ActionBar titleBar = getSupportActionBar();
        if (titleBar != null) {
            titleBar.setTitle(this.getString(R.string.exam_title));
        }

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        BackCallbacks.add(getOnBackPressedDispatcher(), this, callback -> {
            finish();
            return Unit.INSTANCE;
        });

        final View questionNumberWidget = findViewById(R.id.exam_current_question);
        this.questionNumberView = (TextView) questionNumberWidget;

        final View timerWidget = findViewById(R.id.exam_timer);
        this.timerView = (TextView) timerWidget;

        final View questionTextWidget = findViewById(R.id.exam_question_text);
        this.questionTextView = (TextView) questionTextWidget;

        final View firstOptionWidget = findViewById(R.id.exam_answer_1);
        this.firstOptionButton = (RadioButton) firstOptionWidget;

        final View secondOptionWidget = findViewById(R.id.exam_answer_2);
        this.secondOptionButton = (RadioButton) secondOptionWidget;

        final View thirdOptionWidget = findViewById(R.id.exam_answer_3);
        this.thirdOptionButton = (RadioButton) thirdOptionWidget;

        final View submitWidget = findViewById(R.id.exam_submit_button);
        this.submitButton = (MaterialButton) submitWidget;

        final View answersWidget = findViewById(R.id.exam_answers_radio_group);
        this.answersRadioGroup = (RadioGroup) answersWidget;

        // The langKey extra only picks the language of the UI strings; the question language comes
        // separately from the SPANISH_LANG_KEY preference below, so the two can differ.
        final boolean isSpanishMode = this.getIntent().getBooleanExtra("langKey", false);
        if (isSpanishMode) {
            submitButton.setText(this.getString(R.string.submit_sp));
        }

        final HapticClickListener listenerClick = new HapticClickListener(0);
        firstOptionButton.setOnClickListener(listenerClick);

        final HapticClickListener listenerClick2 = new HapticClickListener(1);
        secondOptionButton.setOnClickListener(listenerClick2);

        final HapticClickListener listenerClick3 = new HapticClickListener(2);
        thirdOptionButton.setOnClickListener(listenerClick3);

        final ScreenClickListener listenerSubmit = new ScreenClickListener(1, this);
        submitButton.setOnClickListener(listenerSubmit);

        final SharedPreferences preferences = PreferencesHelper.getPreferences(this);
        final boolean useSpanishQuestions = preferences.getBoolean("SPANISH_LANG_KEY", false);

        QuestionSet questionSet;

        final Intent topicIntent = this.getIntent();
        final int examTopic = topicIntent.getIntExtra("examTopicKey", 0);

        // Topics 0 to 7 each map to an English or Spanish set; any other value falls back to the
        // English general knowledge set whatever the preference says.
        switch (examTopic) {
            case 0: {
                questionSet = useSpanishQuestions ? QuestionBank.generalKnowledgeSpanish() : QuestionBank.generalKnowledge();
                break;
            }

            case 1: {
                questionSet = useSpanishQuestions ? QuestionBank.combinationSpanish() : QuestionBank.combination();
                break;
            }

            case 2: {
                questionSet = useSpanishQuestions ? QuestionBank.airBrakesSpanish() : QuestionBank.airBrakes();
                break;
            }

            case 3: {
                questionSet = useSpanishQuestions ? QuestionBank.hazmatSpanish() : QuestionBank.hazmat();
                break;
            }

            case 4: {
                questionSet = useSpanishQuestions ? QuestionBank.passengerSpanish() : QuestionBank.passenger();
                break;
            }

            case 5: {
                questionSet = useSpanishQuestions ? QuestionBank.doublesTriplesSpanish() : QuestionBank.doublesTriples();
                break;
            }

            case 6: {
                questionSet = useSpanishQuestions ? QuestionBank.tankSpanish() : QuestionBank.tank();
                break;
            }

            case 7: {
                // With no saved position the lookup receives -1; the resulting State is handed to
                // the school bus set builder in either language.
                final int savedPosition = preferences.getInt("LAST_STATE_POSITION_KEY", -1);
                final State currentState = StateLookup.fromPosition(savedPosition);

                questionSet = useSpanishQuestions ? QuestionBank.schoolBusSpanish(currentState) : QuestionBank.schoolBus(currentState);
                break;
            }

            default: {
                questionSet = QuestionBank.generalKnowledge();
                break;
            }
        }

        // The set's own time limit in minutes is only a fallback for when the intent carries no
        // examTimeKey.
        final int defaultExamTime = questionSet.timeLimit;
        this.questionSet = questionSet;
        this.questionsById = questionSet.questions;

        // A null bundle means a fresh start; otherwise the session is rebuilt from the keys
        // written in onSaveInstanceState.
        if (savedInstanceState == null) {
            // The drawn values are used below as keys into the set's questions map.
            questionIds = RandomUtils.pickRandomIndices(1, questionsById.size(), questionSet.questionCount);
            incorrectIds = new ArrayList();

            final Intent examTimeIntent = this.getIntent();
            final int examTimeMinutes = examTimeIntent.getIntExtra("examTimeKey", defaultExamTime);
            // Minutes become milliseconds plus one extra second, e.g. 30 minutes gives 30 * 60000
            // + 1000 = 1801000 ms.
            timeRemaining = (examTimeMinutes * 60000) + 1000;

            // Initialize the scheduled order of questions that need be attempted
            final int[] rndIndices = questionIds;
            if (rndIndices != null) {
                pendingQuestions = new ArrayList();
                int questionCounter = 0;

                // questionCounter runs from 1, so the first drawn key becomes question number 1,
                // the second number 2, and so on, independent of the key values themselves.
                for (int qKey : rndIndices) {
                    ++questionCounter;

                    final QuestionData questionData;
                    final QuestionSet qSet = this.questionSet;
                    if (qSet != null) {
                        questionData = qSet.questions.get(qKey);
                    } else {
                        questionData = null;
                    }

                    final List qTable = pendingQuestions;
                    if (qTable != null) {
                        // Only the key and display number are queued; the texts are looked up
                        // again from questionsById each time the question is shown.
                        final OrderedQuestion orderedQuestion = new OrderedQuestion(questionData.key, questionCounter);
                        qTable.add(orderedQuestion);
                    }
                }
            }

            // Prime the initial question and info
            showNextQuestion();
            // showNextQuestion has already run, so the first question and counter are on screen
            // before the timer starts from the full duration.
            final long remainingTime = timeRemaining;

            // Start the timer
            final CountDownTimer timer = new ExamTimer(ExamActivity.this, remainingTime).start();
            examTimer = timer;

        } else {
            correctAnswerCount = savedInstanceState.getInt("eAnsweredCorrectly");
            questionIds = savedInstanceState.getIntArray("questionIds");
            incorrectIds = savedInstanceState.getParcelableArrayList("incorrectIds");

            pendingQuestions = savedInstanceState.getParcelableArrayList("lastOrderedQuestionKey");
            currentQuestion = null;

            final List pQuestions = pendingQuestions;
            if (pQuestions != null) {
                if (pQuestions.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // The displayed question is again the queue head; an empty saved queue throws
                // rather than showing nothing.
                currentQuestion = (OrderedQuestion) pQuestions.get(0);
            }

            // Texts are restored as saved instead of calling showNextQuestion, which keeps the
            // option order the user already saw rather than reshuffling it.
            questionTextView.setText(savedInstanceState.getString("questionKey"));
            firstOptionButton.setText(savedInstanceState.getString("firstOptionKey"));
            secondOptionButton.setText(savedInstanceState.getString("secondOptionKey"));
            thirdOptionButton.setText(savedInstanceState.getString("thirdOptionKey"));

            final Intent timeIntent = this.getIntent();
            final int examTime = timeIntent.getIntExtra("examTimeKey", defaultExamTime);
            final int savedTimerDuration = examTime * 60000;

            // Falls back to the full duration plus one second if the bundle has no timerKey.
            timeRemaining = savedInstanceState.getLong("timerKey", savedTimerDuration + 1000);
            updateQuestionInfo();

            final long restartedTime = timeRemaining;
            final CountDownTimer timer = new ExamTimer(ExamActivity.this, restartedTime).start();
            examTimer = timer;
        }

        final ViewGroup root = findViewById(R.id.rootView);
        final ViewGroup adContainer = findViewById(R.id.exam_ad_view_container);

        // On API 35 and above the ad setup is deferred through the container's message queue;
        // older versions load the banner at once with no width excluded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            final AdContainerRunnable listenerRun = new AdContainerRunnable(root, adContainer, this, 1);
            adContainer.post(listenerRun);
        } else {
            loadBannerAd(adContainer, 0);
        }

        final InsetsListener listenerInsets = new InsetsListener(9, this);
        ViewCompat.setOnApplyWindowInsetsListener(root, listenerInsets);
    }

    @Override
    public final boolean onCreateOptionsMenu(@NonNull final Menu menu) {
        final MenuInflater inflater = this.getMenuInflater();
        inflater.inflate(R.menu.menu_exam, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        final int itemId = item.getItemId();
        // Up is routed through the back dispatcher so it ends in the finish() callback registered
        // in onCreate.
        if (itemId == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
        } else if (itemId == R.id.skip_question_action) {
            final Collection pending = pendingQuestions;
            if (!pending.isEmpty()) {
                final ArrayList pendingList = pendingQuestions;
                final boolean hasMoreQuestions = pendingList.size() > 1;
                // With only one question left skipping does nothing; otherwise the head moves to
                // the tail, e.g. queue [A,B,C] with A shown becomes [B,C,A] and B is shown.
                if (hasMoreQuestions) {
                    final ArrayList pendingPop = pendingQuestions;
                    if (pendingPop != null) {
                        OrderedQuestion nextQuestion = (OrderedQuestion) pendingPop.remove(0);
                    }

                    final ArrayList pendingAppend = pendingQuestions;
                    if (pendingAppend != null) {
                        // currentQuestion is the head just removed, because showNextQuestion only
                        // peeks without removing, so re-adding it puts that same entry at the end.
                        final OrderedQuestion qKey = currentQuestion;
                        pendingAppend.add(qKey);
                    }

                    showNextQuestion();
                }
            }
        } else if (itemId == R.id.finish_exam_action) {
            finishExam();
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public final void onPause() {
        super.onPause();

        final CountDownTimer timer = examTimer;
        if (timer != null) {
            timer.cancel();
        }

        // Nulling the field tells onResume to build a fresh ExamTimer from timeRemaining; the
        // cancelled one is never restarted.
        examTimer = null;

        final BaseAdView adView = bannerAd;
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Skipped on the first resume after onCreate, since onCreate already started a timer and
        // the field is still set.
        if (examTimer == null) {
            final long remainingTime = timeRemaining;
            final CountDownTimer timer = new ExamTimer(ExamActivity.this, remainingTime).start();
            examTimer = timer;
        }

        final BaseAdView adView = bannerAd;
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        final BaseAdView adView = bannerAd;
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList("lastOrderedQuestionKey", pendingQuestions);
        outState.putInt("eAnsweredCorrectly", correctAnswerCount);
        outState.putIntArray("questionIds", questionIds);
        outState.putParcelableArrayList("incorrectIds", incorrectIds);

        // The visible texts are saved so a recreated screen shows the same shuffled option order
        // without consulting questionsById.
        outState.putString("firstOptionKey", firstOptionButton.getText().toString());
        outState.putString("secondOptionKey", secondOptionButton.getText().toString());
        outState.putString("thirdOptionKey", thirdOptionButton.getText().toString());
        outState.putString("questionKey", questionTextView.getText().toString());
        outState.putLong("timerKey", timeRemaining);
    }

    //-----------------------------------------------------------------------------------------------
    //  Custom Functions
    //-----------------------------------------------------------------------------------------------

    public final void finishExam() {
        // Every question still pending counts as answered incorrectly
        final Collection pending = pendingQuestions;
        // The head is removed too, so the question on screen is included; e.g. three pending
        // entries yield three Incorrect records and leave an empty queue.
        if (!pending.isEmpty()) {
            OrderedQuestion nextQuestion = null;
            final ArrayList pendingPop = pendingQuestions;
            if (pendingPop != null) {
                nextQuestion = (OrderedQuestion) pendingPop.remove(0);
            }

            currentQuestion = nextQuestion;

            while (currentQuestion != null) {
                // Each remaining question is recorded with an empty string as its second value.
                final Incorrect remainingQuestion = new Incorrect(currentQuestion.questionKey, "");

                final ArrayList incorrectList = incorrectIds;
                if (incorrectList != null) {
                    incorrectList.add(remainingQuestion);
                }

                final List pQuestions = pendingQuestions;
                final boolean hasMoreQuestions = !pQuestions.isEmpty();

                OrderedQuestion followupQuestion = null;

                if (hasMoreQuestions) {
                    final ArrayList pendingPop2 = pendingQuestions;
                    if (pendingPop2 != null) {
                        followupQuestion = (OrderedQuestion) pendingPop2.remove(0);
                    }
                }

                currentQuestion = followupQuestion;
            }
        }

        // isSubKey true leads to ExamResultsActivity and the flag is passed on; false leads to
        // PracticeModeAdActivity without it. Both intents carry the same timing, topic, score,
        // wrong-answer and language extras.
        final boolean isPracticeMode = !this.getIntent().getBooleanExtra("isSubKey", false);

        final Intent resultIntent;

        if (!isPracticeMode) {
            int timeLimit = this.getIntent().getIntExtra("examTimeKey", questionSet.timeLimit);
            int expiredTime = timeLimit * 60000;

            // timeStart is the full duration the exam began with and timeCompletion the
            // milliseconds left, so their difference is the time used, e.g. 1801000 - 601000 =
            // 1200000 ms.
            long startingTime = expiredTime + 1000;
            long endingTime = timeRemaining;

            Intent topicIntent = this.getIntent();
            int topic = topicIntent.getIntExtra("examTopicKey", 0);

            ArrayList incorrectList = incorrectIds;
            // A null list is replaced by an empty one so the next screen receives a list in every
            // case.
            if (incorrectList == null) {
                incorrectList = new ArrayList();
            }

            int score = correctAnswerCount;

            Intent langIntent = this.getIntent();
            boolean isSpanish = langIntent.getBooleanExtra("langKey", false);

            resultIntent = new Intent(this, ExamResultsActivity.class);
            resultIntent.putExtra("timeStart", startingTime);
            resultIntent.putExtra("timeCompletion", endingTime);
            resultIntent.putExtra("resultTopic", topic);

            resultIntent.putExtra("questionsAnswered", score);
            resultIntent.putParcelableArrayListExtra("wrongAnswers", incorrectList);
            resultIntent.putExtra("isSubKey", true);
            resultIntent.putExtra("langKey", isSpanish);
        } else {
            int defaultFinishTime = questionSet.timeLimit;
            int practiceFinishTime = this.getIntent().getIntExtra("examTimeKey", defaultFinishTime);
            int practiceTimeLimitMs = practiceFinishTime * 60000;

            long practiceStartTime = practiceTimeLimitMs + 1000;
            long practiceEndTime = timeRemaining;

            Intent topicIntent = this.getIntent();
            int topic = topicIntent.getIntExtra("examTopicKey", 0);

            ArrayList incorrectList = incorrectIds;
            if (incorrectList == null) {
                incorrectList = new ArrayList();
            }

            int practiceScore = correctAnswerCount;

            Intent langIntent = this.getIntent();
            boolean isSpanish = langIntent.getBooleanExtra("langKey", false);

            resultIntent = new Intent(this, PracticeModeAdActivity.class);
            resultIntent.putExtra("timeStart", practiceStartTime);
            resultIntent.putExtra("timeCompletion", practiceEndTime);
            resultIntent.putExtra("resultTopic", topic);

            resultIntent.putExtra("questionsAnswered", practiceScore);
            resultIntent.putParcelableArrayListExtra("wrongAnswers", incorrectList);
            resultIntent.putExtra("langKey", isSpanish);
        }

        this.startActivity(resultIntent);

        // The transition override follows startActivity so it applies to this launch; finish()
        // then removes the exam from the back stack.
        this.overridePendingTransition(R.anim.right_in, R.anim.left_out);
        this.finish();
    }

    public final void loadBannerAd(final ViewGroup adContainer, final int widthToExclude) {
        // Subscribers get no banner and bannerAd stays null, which the pause, resume and destroy
        // callbacks check before touching it.
        final boolean isSubscribed = this.getIntent().getBooleanExtra("isSubKey", false);

        if (!isSubscribed) {
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(this.getString(R.string.bannerId));   // BANNER Unit Identifier
            adContainer.addView(bannerAd);

            if (bannerAd != null) {
                int adWidthPixels;
                int adWidth;

                Resources resources = getResources();
                int displayWidthPixels;

                DisplayMetrics displayMetrics = resources.getDisplayMetrics();

                // API 30 and above read the current window bounds; older versions fall back to the
                // display metrics width.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowManager windowManager = getWindowManager();
                    WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
                    android.graphics.Rect bounds = currentWindowMetrics.getBounds();
                    displayWidthPixels = bounds.width();
                } else {
                    displayWidthPixels = displayMetrics.widthPixels;
                }

                adWidthPixels = displayWidthPixels;

                float density = displayMetrics.density;
                // Pixels become dp and the excluded width is converted the same way, each
                // truncated separately: 1080 px at density 2.625 is 411 dp, and excluding 105 px
                // (40 dp) leaves 371.
                float adWidthDp = (float) adWidthPixels / density;

                float excludeDp = (float) widthToExclude / density;
                adWidth = (int) adWidthDp - (int) excludeDp;

                AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
                bannerAd.setAdSize(adSize);
            }

            if (bannerAd != null) {
                bannerAd.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    public final void setOptionText(final int optionIndex, final String text) {
        // Indexes outside 0 to 2 match no case and are ignored.
        switch (optionIndex) {
            case 0: {
                firstOptionButton.setText(text);
                break;
            }

            case 1: {
                secondOptionButton.setText(text);
                break;
            }

            case 2: {
                thirdOptionButton.setText(text);
                break;
            }
        }
    }

    public final void showNextQuestion() {
        final List pQuestions = pendingQuestions;
        OrderedQuestion nextElement;
        // Only peeks at the head without removing it, and an empty queue throws
        // NoSuchElementException.
        if (pQuestions != null) {
            if (pQuestions.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            nextElement = (OrderedQuestion) pQuestions.get(0);
        } else {
            nextElement = null;
        }

        currentQuestion = nextElement;
        updateQuestionInfo();

        final OrderedQuestion current = currentQuestion;
        if (current != null) {
            final HashMap questionsById = this.questionsById;

            // MapsKt.getValue throws NoSuchElementException when the key is absent instead of
            // returning null.
            final QuestionData currentQuestionData = (QuestionData) MapsKt.getValue(questionsById, current.questionKey);
            // Shuffle the order in which the three options are shown
            final int[] rndIndices = RandomUtils.pickRandomIndices(0, 2, 3);

            final int questionTextId = currentQuestionData.questionText;

            final String questionText = getString(questionTextId);
            questionTextView.setText(questionText);

            // Each answer goes to the button at its drawn position: the first answer to
            // rndIndices[0], the second to rndIndices[1], the third to rndIndices[2]; e.g. [2,0,1]
            // puts the first answer on the third button.
            int optionIndex = rndIndices[0];
            final int option1Id = currentQuestionData.firstAnswer;

            String option1Text = getString(option1Id);
            setOptionText(optionIndex, option1Text);

            optionIndex = rndIndices[1];
            final int option2Id = currentQuestionData.secondAnswer;

            String option2Text = getString(option2Id);
            setOptionText(optionIndex, option2Text);

            optionIndex = rndIndices[2];
            final int option3Id = currentQuestionData.thirdAnswer;

            String option3Text = getString(option3Id);
            setOptionText(optionIndex, option3Text);
        }
    }

    public final void updateQuestionInfo() {
        final String templateString;
        boolean spanishMode = this.getIntent().getBooleanExtra("langKey", false);

        TextView textView = questionNumberView;

        // The template follows the UI language from langKey, not the question language preference.
        if (spanishMode) {
            templateString = this.getString(R.string.session_info_template_sp);
        } else {
            templateString = this.getString(R.string.session_info_template);
        }

        // Locale.US fixes the digit format regardless of device locale.
        Locale locale = Locale.US;
        OrderedQuestion currentQuestion = this.currentQuestion;
        // Requires currentQuestion to be set, since it is dereferenced here without a check.
        Integer questionNumberInt = currentQuestion.questionNumber;
        QuestionSet questionSet = this.questionSet;
        // The arguments are the 1-based question number and the set's question count, e.g. 3 and
        // 30, with 0 as the count when no set is loaded.
        int totalQuestions = questionSet != null ? questionSet.questionCount : 0;
        Integer questionCountInt = Integer.valueOf(totalQuestions);
        Object[] templateArgs = new Object[]{questionNumberInt, questionCountInt};
        String formattedText = String.format(locale, templateString, Arrays.copyOf(templateArgs, 2));
        textView.setText(formattedText);
    }
}
