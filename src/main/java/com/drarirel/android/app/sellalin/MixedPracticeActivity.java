/*
 * Runs a quiz session that draws questions from several chosen exam topics, shows one at a time
 * with its three answers in random order, and keeps each topic's place and score in shared
 * preferences. onCreate builds one question map per selected topic and then calls showQuestion,
 * which either picks a random topic and fresh shuffle or rebuilds the screen from a saved Bundle.
 * The fields holding the current topic, the shown option ids and the review flag are shared by
 * showQuestion, onSaveInstanceState and onNumberChosen, so the save and restore keys must stay in
 * step. Banner and interstitial ads are skipped when the intent marks the user as subscribed.
 */
package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import quiz.QuestionSet;

import app.internal.coroutines.ActionDispatcher;

import com.google.android.material.button.MaterialButton;

import util.IndexThrower;

import kotlin.random.Random;

import app.sellalin.ui.AdContainerRunnable;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import app.sellalin.ui.CurrentQuestionViews;
import app.sellalin.ui.HapticClickListener;
import app.sellalin.ui.JumpToQuestionSheet;
import app.sellalin.ui.MixedPracticeClickListener;
import app.sellalin.ui.NumberSelectedCallback;
import app.sellalin.ui.PracticeAdCallback;
import app.sellalin.ui.QuestionData;
import app.sellalin.ui.State;
import app.sellalin.ui.TopicKeys;

import androidx.core.view.ViewCompat;

import bank.QuestionBank;

import topics.TopicLookup;

import states.StateLookup;

import kotlin.collections.ArraysKt;

import back.BackCallbacks;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import insets.InsetsListener;

import util.TextFormats;
import util.RandomUtils;

public final class MixedPracticeActivity extends AppCompatActivity implements NumberSelectedCallback {
    public AdView adView;
    public TextView currentTopicView;
    public TextView currentTopicScoreView;
    public TextView currentQuestionNumberView;
    public CurrentQuestionViews currentQuestionViews;
    public MaterialButton submitButton;
    public FrameLayout seeWhyButton;
    /**
     * Topic ids taken from the "TOPICS_KEY" int array extra; showQuestion picks the next topic
     * from this set and throws when it is empty.
     */
    public Set selectedTopics;
    /**
     * Id of the topic whose question is on screen; it selects the per-topic preference keys, the
     * question map and the header text.
     */
    public Integer currentTopic;
    public int questionsAnswered;
    /**
     * Stays true until the first interstitial fires at seven answers, so that threshold is used
     * once per session; it is saved and restored with the instance state.
     */
    public boolean hitSeven = true;
    public boolean reviewMode;
    /**
     * The first three option fields hold the string resource ids shown in the three answer slots,
     * in display order, so a restore can show the same order without reshuffling.
     */
    public Integer firstOption;
    public Integer secondOption;
    public Integer thirdOption;
    /**
     * Unlike the option fields, these two are passed to findViewById during restore, so they hold
     * radio button view ids.
     */
    public Integer correctOption;
    public Integer incorrectOption;
    public static final int DEFAULT_TOPIC_ID = 0;

    /**
     * Maps each selected topic id to its question map, whose keys are question numbers starting at
     * 1 and whose values are QuestionData entries.
     */
    public final HashMap topicQuestions = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mixed_practice);
        Toolbar toolbar = (Toolbar) findViewById(R.id.mixed_practice_toolbar);
        toolbar.setTitle(getString(R.string.mixed_practice_title));
        toolbar.setKeepScreenOn(true);
        setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Registers a callback on the back dispatcher; the toolbar Up button also routes through
        // this dispatcher in onOptionsItemSelected.
        BackCallbacks.add(this.getOnBackPressedDispatcher(), this, new ActionDispatcher(6, this));
        // With no extra the set stays null.
        int[] topicIds = this.getIntent().getIntArrayExtra("TOPICS_KEY");
        if (topicIds != null) {
            this.selectedTopics = ArraysKt.toSet(topicIds);
        }
        this.currentTopicView = (TextView) findViewById(R.id.mixed_current_topic);
        this.currentTopicScoreView = (TextView) findViewById(R.id.mixed_current_topic_score);
        this.currentQuestionNumberView = (TextView) findViewById(R.id.mixed_current_question_number);
        TextView questionText = (TextView) this.findViewById(R.id.question_text);
        RadioGroup answersGroup = (RadioGroup) this.findViewById(R.id.practice_answers_radio_group);
        RadioButton firstAnswer = (RadioButton) this.findViewById(R.id.practice_answer_1);
        firstAnswer.setOnClickListener(new HapticClickListener(3));
        RadioButton secondAnswer = (RadioButton) this.findViewById(R.id.practice_answer_2);
        secondAnswer.setOnClickListener(new HapticClickListener(4));
        RadioButton thirdAnswer = (RadioButton) this.findViewById(R.id.practice_answer_3);
        thirdAnswer.setOnClickListener(new HapticClickListener(5));
        this.currentQuestionViews = new CurrentQuestionViews(questionText, answersGroup, firstAnswer, secondAnswer, thirdAnswer);
        this.submitButton = (MaterialButton) findViewById(R.id.practice_submit_button);
        // Submit and the "see why" frame share one listener class, told apart only by the second
        // argument.
        this.submitButton.setOnClickListener(new MixedPracticeClickListener(this, 0));
        this.seeWhyButton = (FrameLayout) findViewById(R.id.see_why_frame);
        // The "langKey" extra sets the language of button labels, while the question bank language
        // below comes from the SPANISH_LANG_KEY preference instead.
        if (this.getIntent().getBooleanExtra("langKey", false)) {
            this.submitButton.setText(this.getString(R.string.submit_sp));
            // The first child of the "see why" frame holds its label.
            if (this.seeWhyButton.getChildCount() > 0) {
                View firstChild = this.seeWhyButton.getChildAt(0);
                if (firstChild instanceof TextView) {
                    ((TextView) firstChild).setText(this.getString(R.string.see_why_sp));
                }
            }
        }
        this.seeWhyButton.setOnClickListener(new MixedPracticeClickListener(this, 1));
        // Loads one question set per selected topic, choosing the Spanish or English bank for
        // each.
        boolean spanish = PreferencesHelper.getPreferences(this).getBoolean("SPANISH_LANG_KEY", false);
        for (Number topic : (Iterable<Number>) this.selectedTopics) {
            int topicId = topic.intValue();
            QuestionSet questionSet;
            switch (topicId) {
                case 0:
                    questionSet = spanish ? QuestionBank.generalKnowledgeSpanish() : QuestionBank.generalKnowledge();
                    break;
                case 1:
                    questionSet = spanish ? QuestionBank.combinationSpanish() : QuestionBank.combination();
                    break;
                case 2:
                    questionSet = spanish ? QuestionBank.airBrakesSpanish() : QuestionBank.airBrakes();
                    break;
                case 3:
                    questionSet = spanish ? QuestionBank.hazmatSpanish() : QuestionBank.hazmat();
                    break;
                case 4:
                    questionSet = spanish ? QuestionBank.passengerSpanish() : QuestionBank.passenger();
                    break;
                case 5:
                    questionSet = spanish ? QuestionBank.doublesTriplesSpanish() : QuestionBank.doublesTriples();
                    break;
                case 6:
                    questionSet = spanish ? QuestionBank.tankSpanish() : QuestionBank.tank();
                    break;
                case 7:
                    // The school bus set depends on a state, looked up from the last saved
                    // position in preferences, with -1 passed when none was saved.
                    int statePosition = PreferencesHelper.getPreferences(this).getInt("LAST_STATE_POSITION_KEY", -1);
                    State state = StateLookup.fromPosition(statePosition);
                    questionSet = spanish ? QuestionBank.schoolBusSpanish(state) : QuestionBank.schoolBus(state);
                    break;
                // Any id outside 0 to 7 falls back to the English general knowledge set, whatever
                // the language preference.
                default:
                    questionSet = QuestionBank.generalKnowledge();
            }
            HashMap questions = questionSet.questions;
            this.topicQuestions.put(topicId, questions);
        }
        // Only the ad counters are restored here; the topic, options and review state are restored
        // inside showQuestion from the same Bundle.
        if (savedInstanceState != null) {
            this.hitSeven = savedInstanceState.getBoolean("HIT7_KEY");
            this.questionsAnswered = savedInstanceState.getInt("QUESTIONS_ANSWERED_KEY", 0);
        }

        ViewGroup rootView = (ViewGroup) this.findViewById(R.id.rootView);
        ViewGroup adContainer = (ViewGroup) this.findViewById(R.id.practice_ad_view_container);
        // Below API 35 the banner loads at once with no inset; from 35 the load is posted to the
        // container's queue so it runs after this method returns.
        if (Build.VERSION.SDK_INT < 35) {
            this.loadBannerAd(adContainer, 0);
        } else {
            adContainer.post(new AdContainerRunnable(rootView, adContainer, this, 2));
        }

        InsetsListener insetsListener = new InsetsListener(12, this);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        // Must run after topicQuestions is filled, since it reads the current topic's map.
        this.showQuestion(savedInstanceState, false);
    }

    /**
     * With a null Bundle it shows the current question of a topic and may trigger an interstitial;
     * with a Bundle it rebuilds the screen from saved values without touching the ad counters.
     * preserveTopic keeps currentTopic instead of drawing a new one, as used after a jump.
     */
    public final void showQuestion(Bundle savedInstanceState, boolean preserveTopic) {
        if (savedInstanceState == null) {
            if (!preserveTopic) {
                // Pick a random topic among the selected ones.
                Set topics = selectedTopics;
                if (topics.isEmpty()) {
                    throw new NoSuchElementException("Collection is empty.");
                }
                // nextInt(size) yields 0 to size - 1, so with topics {0, 2, 7} an index of 2 picks
                // the third element in the set's iteration order.
                int index = Random.Default.nextInt(topics.size());
                boolean isList = topics instanceof List;
                Object pickedTopic;
                picked:
                {
                    if (isList) {
                        pickedTopic = ((List) topics).get(index);
                    } else {
                        IndexThrower indexError = new IndexThrower(index, 1);
                        if (!isList) {
                            if (index < 0) {
                                indexError.raise(index);
                                throw null;
                            }
                            // A Set has no index access, so the iterator is advanced until the
                            // position equals the drawn index.
                            Iterator iterator = topics.iterator();
                            int position = 0;
                            while (iterator.hasNext()) {
                                pickedTopic = iterator.next();
                                int nextPosition = position + 1;
                                if (index == position) {
                                    break picked;
                                }
                                position = nextPosition;
                            }
                            indexError.raise(index);
                            throw null;
                        }
                        List topicList = (List) topics;
                        if (index < 0 || index >= topicList.size()) {
                            indexError.raise(index);
                            throw null;
                        }
                        pickedTopic = topicList.get(index);
                    }
                }

                currentTopic = (Integer) pickedTopic;
            }

            // Each topic keeps its own last-question number under its own preference key,
            // defaulting to 1, so switching topics resumes each one where it stopped.
            String positionKey = TopicLookup.forTopic(currentTopic).lastId;
            int questionNumber = PreferencesHelper.getPreferences(this).getInt(positionKey, 1);

            // The count is the map size, which is the last valid question number because keys run
            // from 1.
            int questionCount = ((Map) topicQuestions.get(currentTopic)).size();

            QuestionData question = (QuestionData) ((Map) topicQuestions.get(currentTopic)).get(questionNumber);

            updateTopicHeader();

            boolean spanish = this.getIntent().getBooleanExtra("langKey", false);
            String template = getString(spanish ? R.string.session_info_template_sp : R.string.session_info_template);

            // Locale.US keeps the digits of "number of count" in ASCII whatever the device locale.
            currentQuestionNumberView.setText(String.format(Locale.US, template, questionNumber, questionCount));

            currentQuestionViews.question.setText(getString(question.questionText));

            int[] options = {question.firstAnswer, question.secondAnswer, question.thirdAnswer};
            // The three indices returned choose which answer goes into each slot; the same ids are
            // kept in the fields below for saving.
            int[] order = RandomUtils.pickRandomIndices(0, 2, 3);
            currentQuestionViews.option1.setText(getString(options[order[0]]));
            currentQuestionViews.option2.setText(getString(options[order[1]]));
            currentQuestionViews.option3.setText(getString(options[order[2]]));

            firstOption = options[order[0]];
            secondOption = options[order[1]];
            thirdOption = options[order[2]];

            // Interstitial after the first seven answers, then after every twenty.
            boolean subscribed = this.getIntent().getBooleanExtra("IS_SUB_KEY", false);
            // This method only reads and resets questionsAnswered; with hitSeven true a count of 7
            // loads an interstitial, clears the flag and resets the count to 0.
            if (questionsAnswered == 7 && hitSeven && !subscribed) {
                hitSeven = false;
                questionsAnswered = 0;

                String adUnitId = getString(R.string.fullscreenId);

                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, adUnitId, adRequest, new PracticeAdCallback(this, 0));
                // Returning here skips the twenty-answer check, which could not match anyway since
                // the count was just reset.
                return;
            }

            // After the first ad, a count of 20 triggers the next one and resets the count, so ads
            // repeat every twenty answers.
            if (questionsAnswered == 20 && !subscribed) {
                questionsAnswered = 0;

                String adUnitId = getString(R.string.fullscreenId);

                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, adUnitId, adRequest, new PracticeAdCallback(this, 0));
            }
        } else {
            // Restores the topic from the Bundle instead of drawing a random one, so a rotation
            // keeps the same question.
            reviewMode = savedInstanceState.getBoolean("REVIEW_MODE_KEY");
            currentTopic = savedInstanceState.getInt("CURRENT_TOPIC_KEY");

            String positionKey = TopicLookup.forTopic(currentTopic).lastId;
            int questionNumber = PreferencesHelper.getPreferences(this).getInt(positionKey, 1);

            int questionCount = ((Map) topicQuestions.get(currentTopic)).size();

            QuestionData question = (QuestionData) ((Map) topicQuestions.get(currentTopic)).get(questionNumber);

            updateTopicHeader();

            boolean spanish = this.getIntent().getBooleanExtra("langKey", false);
            String template = getString(spanish ? R.string.session_info_template_sp : R.string.session_info_template);

            currentQuestionNumberView.setText(String.format(Locale.US, template, questionNumber, questionCount));

            currentQuestionViews.question.setText(getString(question.questionText));
            // The saved resource ids are shown again in their saved order, so the answers do not
            // reshuffle on restore.
            currentQuestionViews.option1.setText(getString(savedInstanceState.getInt("FIRST_OPTION_KEY")));
            currentQuestionViews.option2.setText(getString(savedInstanceState.getInt("SECOND_OPTION_KEY")));
            currentQuestionViews.option3.setText(getString(savedInstanceState.getInt("THIRD_OPTION_KEY")));
            firstOption = savedInstanceState.getInt("FIRST_OPTION_KEY");
            secondOption = savedInstanceState.getInt("SECOND_OPTION_KEY");
            thirdOption = savedInstanceState.getInt("THIRD_OPTION_KEY");

            // In review mode the wrong and right buttons are recoloured and the review labels
            // shown again, since view backgrounds are set in code here.
            if (reviewMode) {
                incorrectOption = savedInstanceState.getInt("INCORRECT_OPTION_KEY");
                correctOption = savedInstanceState.getInt("CORRECT_OPTION_KEY");

                RadioButton incorrectButton = (RadioButton) findViewById(incorrectOption);
                incorrectButton.setBackgroundColor(getColor(R.color.wrong_answer));

                RadioButton correctButton = (RadioButton) findViewById(correctOption);
                correctButton.setBackgroundColor(getColor(R.color.correct_answer));

                setReviewState(true);
            }
        }
    }

    @Override
    public final void onNumberChosen(Integer questionNumber) {
        if (questionNumber != null) {
            int number = questionNumber;
            int questionCount = ((Map) this.topicQuestions.get(this.currentTopic)).size();
            if (1 <= number && number <= questionCount) {
                String positionKey = TopicLookup.forTopic(this.currentTopic).lastId;
                SharedPreferences preferences = PreferencesHelper.getPreferences(this);

                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(positionKey, number);
                editor.apply();
                // Leaves review mode and clears the colours and the checked answer before
                // redrawing, so no mark from the old question carries over.
                this.reviewMode = false;
                this.setReviewState(false);
                this.clearOptionColors();
                this.currentQuestionViews.options.clearCheck();
                // Passing true keeps the current topic, so the jump applies to the topic whose
                // count was checked.
                this.showQuestion(null, true);
            }
        }
    }

    /**
     * A colour of 0 is fully transparent, removing the right and wrong highlights.
     */
    public final void clearOptionColors() {
        this.currentQuestionViews.option1.setBackgroundColor(0);
        this.currentQuestionViews.option2.setBackgroundColor(0);
        this.currentQuestionViews.option3.setBackgroundColor(0);
    }

    /**
     * Leaves the header unchanged while no topic is set, and blanks both views for an id outside 0
     * to 7.
     */
    public final void updateTopicHeader() {
        Integer topic = this.currentTopic;
        if (topic != null) {
            String topicName;
            String scoreText;
            switch (topic.intValue()) {
                case 0:
                    topicName = this.getString(R.string.gen_topic_string);
                    scoreText = this.getScoreText(0);
                    break;
                case 1:
                    topicName = this.getString(R.string.com_topic_string);
                    scoreText = this.getScoreText(1);
                    break;
                case 2:
                    topicName = this.getString(R.string.air_topic_string);
                    scoreText = this.getScoreText(2);
                    break;
                case 3:
                    topicName = this.getString(R.string.haz_topic_string);
                    scoreText = this.getScoreText(3);
                    break;
                case 4:
                    topicName = this.getString(R.string.pas_topic_string);
                    scoreText = this.getScoreText(4);
                    break;
                case 5:
                    topicName = this.getString(R.string.dub_topic_string);
                    scoreText = this.getScoreText(5);
                    break;
                case 6:
                    topicName = this.getString(R.string.tank_topic_string);
                    scoreText = this.getScoreText(6);
                    break;
                case 7:
                    topicName = this.getString(R.string.bus_topic_string);
                    scoreText = this.getScoreText(7);
                    break;
                default:
                    topicName = "";
                    scoreText = "";
            }

            this.currentTopicView.setText(topicName);
            this.currentTopicScoreView.setText(scoreText);
        }
    }

    /**
     * Switches the screen between answering, with the "see why" frame hidden and a Submit label,
     * and reviewing, with the frame shown and a Next label, both in the language from the
     * "langKey" extra.
     */
    public final void setReviewState(boolean isReviewing) {
        boolean spanish = this.getIntent().getBooleanExtra("langKey", false);
        if (isReviewing) {
            this.seeWhyButton.setVisibility(View.VISIBLE);
            this.submitButton.setText(this.getString(spanish ? R.string.next_sp : R.string.next));
        } else {
            // INVISIBLE hides the frame but keeps its space, so the layout does not shift.
            this.seeWhyButton.setVisibility(View.INVISIBLE);
            this.submitButton.setText(this.getString(spanish ? R.string.submit_sp : R.string.submit));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_mixed_practice, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Up goes through the back dispatcher so it runs the same callback as the system back
        // gesture; other items are passed to the superclass but true is still returned.
        if (itemId != android.R.id.home) {
            if (itemId != R.id.action_jumpto) {
                super.onOptionsItemSelected(item);
            } else {
                // The jump sheet is the path to onNumberChosen, which this activity implements as
                // the NumberSelectedCallback.
                JumpToQuestionSheet jumpToSheet = new JumpToQuestionSheet();
                jumpToSheet.show(this.getSupportFragmentManager(), "jumpto");
            }
        } else {
            this.getOnBackPressedDispatcher().onBackPressed();
        }
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // adView is null when the user is subscribed, so these lifecycle calls then do nothing.
        BaseAdView bannerAd = this.adView;
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }

    @Override
    public final void onPause() {
        // The banner is paused before super.onPause and destroyed before super.onDestroy, while
        // the activity is still fully valid.
        BaseAdView bannerAd = this.adView;
        if (bannerAd != null) {
            bannerAd.pause();
        }

        super.onPause();
    }

    @Override
    public final void onDestroy() {
        BaseAdView bannerAd = this.adView;
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Creates an anchored adaptive banner as wide as the window minus horizontalInset pixels;
     * subscribed users get no ad view.
     */
    public final void loadBannerAd(ViewGroup adContainer, int horizontalInset) {
        int screenWidth;
        if (!this.getIntent().getBooleanExtra("IS_SUB_KEY", false)) {
            this.adView = new AdView(this);
            this.adView.setAdUnitId(this.getString(R.string.bannerId));
            adContainer.addView(this.adView);
            BaseAdView bannerAd = this.adView;
            if (bannerAd != null) {
                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
                // From API 30 the current window bounds are used, so the width follows the window
                // rather than the whole display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    WindowMetrics windowMetrics = this.getWindowManager().getCurrentWindowMetrics();
                    screenWidth = windowMetrics.getBounds().width();
                } else {
                    screenWidth = displayMetrics.widthPixels;
                }

                // Pixels are converted to dp because the ad size call takes dp. For example 1080
                // px at density 2.625 gives 411 dp, and a 42 px inset gives 16 dp, so the banner
                // asks for 395 dp.
                float widthDp = screenWidth / displayMetrics.density;
                int adWidth = (int) widthDp;
                int insetDp = (int) ((float) horizontalInset / displayMetrics.density);
                AdSize bannerSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth - insetDp);
                bannerAd.setAdSize(bannerSize);
            }

            BaseAdView loadedAd = this.adView;
            if (loadedAd != null) {
                AdRequest adRequest = new AdRequest.Builder().build();
                loadedAd.loadAd(adRequest);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("QUESTIONS_ANSWERED_KEY", questionsAnswered);
        outState.putBoolean("HIT7_KEY", hitSeven);
        outState.putBoolean("REVIEW_MODE_KEY", reviewMode);
        outState.putInt("CURRENT_TOPIC_KEY", currentTopic);
        outState.putInt("FIRST_OPTION_KEY", firstOption);
        outState.putInt("SECOND_OPTION_KEY", secondOption);
        outState.putInt("THIRD_OPTION_KEY", thirdOption);
        if (reviewMode) {
            outState.putInt("CORRECT_OPTION_KEY", correctOption);
            outState.putInt("INCORRECT_OPTION_KEY", incorrectOption);
        }

    }

    /**
     * Builds the topic's score line from its correct and answered counts in preferences, both
     * defaulting to 0.
     */
    public final String getScoreText(int topic) {
        TopicKeys topicKeys = TopicLookup.forTopic(topic);
        SharedPreferences preferences = PreferencesHelper.getPreferences(this);
        Integer zero = 0;
        int correctCount = preferences.getInt(topicKeys.correctly, 0);

        int attemptCount = PreferencesHelper.getPreferences(this).getInt(topicKeys.answered, 0);

        String template;
        // formatScore is called only when at least one answer was recorded; otherwise the template
        // is filled with three zeros directly.
        if (attemptCount > 0) {
            template = this.getString(R.string.mix_score_template);
            return TextFormats.formatScore(template, correctCount, attemptCount);
        } else {
            template = this.getString(R.string.mix_score_template);
            return String.format(template, Arrays.copyOf(new Object[]{zero, zero, zero}, 3));
        }
    }

    /**
     * Moves a topic to its next question and adds one to its answered count in a single apply, so
     * both values are written together.
     */
    public final void advanceQuestion(int questionNumber, int questionCount, String attemptsKey, String positionKey) {
        SharedPreferences preferences = PreferencesHelper.getPreferences(this);
        int attempts = preferences.getInt(attemptsKey, 0);
        // Wraps back to the first question after the last one.
        int nextNumber = questionNumber >= questionCount ? 1 : questionNumber + 1;

        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(positionKey, nextNumber);
        editor.putInt(attemptsKey, attempts + 1);
        editor.apply();
    }
}
