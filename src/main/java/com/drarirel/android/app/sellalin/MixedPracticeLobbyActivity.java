/*
 * Runs a lobby screen where the user picks one or more of eight practice topics, coded 0 to 7, and
 * sees a stored correct-out-of-answered score for each. onCreate binds the eight option rows and
 * eight score labels, seeds the selection from the launching intent's CHOICE_KEY or from the saved
 * SELECTED_TOPICS_KEY array, and attaches click listeners that receive this activity. The selected
 * codes live in selectedTopics, and toggleTopic and highlightTopic keep that set in step with each
 * row's background; onSaveInstanceState writes the codes back out. onResume reads per-topic
 * counters from SharedPreferences through TopicLookup keys, and the reset menu action zeroes those
 * same counters and labels.
 */
package com.drarirel.android.app.sellalin;

import prefs.PreferencesHelper;

import insets.InsetsListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import app.internal.coroutines.ActionDispatcher;

import app.sellalin.ui.MixedPracticeLobbyClickListener;
import app.sellalin.ui.TopicKeys;

import com.google.android.material.button.MaterialButton;

import topics.TopicLookup;

import util.TextFormats;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import back.BackCallbacks;

import java.util.HashSet;
import java.util.Map;

/**
 * Holds the view references as fields so that onOptionsItemSelected, onResume, toggleTopic and
 * highlightTopic can reach them after onCreate. Each one is null until onCreate assigns it. Every
 * use checks for null and throws UninitializedPropertyAccessException with a view name.
 */
public final class MixedPracticeLobbyActivity extends AppCompatActivity {

    /**
     * Equals the fallback passed to getIntExtra in onCreate, so a launch intent without CHOICE_KEY
     * preselects topic 0, the general knowledge row. onCreate uses the literal 0 rather than this
     * constant, so changing one does not change the other.
     */
    public static final int DEFAULT_CHOICE = 0;
    /**
     * Topic codes currently selected, in the 0 to 7 scheme used by highlightTopic and toggleTopic.
     * Because this is a set, adding a code twice keeps one entry. Order is not kept, which does
     * not matter because each code is restored and highlighted on its own.
     */
    public final HashSet<Integer> selectedTopics = new HashSet<>();
    /**
     * Tappable rows, one per topic. The background drawable is the only visual sign of selection
     * and switches between mixed_practice_topic_background and its _selected variant.
     */
    public ViewGroup schoolBusOption;
    public ViewGroup hazmatOption;
    public ViewGroup passengerOption;
    public ViewGroup doublesOption;
    public ViewGroup tanksOption;
    public ViewGroup generalKnowledgeOption;
    public ViewGroup airbrakesOption;
    public ViewGroup combinationsOption;
    /**
     * Score labels, one per topic. onResume writes them from stored counters, and the reset action
     * writes a zero score.
     */
    public TextView hazmatStats;
    public TextView passengerStats;
    public TextView doublesStats;
    public TextView tanksStats;
    public TextView generalStats;
    public TextView airbrakesStats;
    public TextView combinationsStats;
    public TextView schoolBusStats;

    /**
     * Builds the screen in a fixed order: content view and toolbar, then the back callback, every
     * view lookup, the initial selection and finally the listeners. The selection step reads the
     * option fields, so it must come after the lookups; moved above them it would throw.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mixed_practice_lobby);

        // The cast assumes the toolbar id maps to an androidx Toolbar. setSupportActionBar must
        // run before getSupportActionBar can return it below.
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.mixed_practice_lobby_toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.mixed_practice_title));
        }

        // Fetched a second time with its own null check. The Up arrow this enables is handled as
        // android.R.id.home in onOptionsItemSelected.
        ActionBar homeButton = getSupportActionBar();
        if (homeButton != null) {
            homeButton.setDisplayHomeAsUpEnabled(true);
        }

        // Registers with the activity's OnBackPressedDispatcher. onOptionsItemSelected forwards
        // the Up button to the same dispatcher, so the system back action and the Up arrow both
        // reach the callbacks it holds, including this one.
        BackCallbacks.add(getOnBackPressedDispatcher(),
                this,
                new ActionDispatcher(7, this));

        // Each lookup is cast directly. An id missing from the layout leaves the field null, which
        // the later checks turn into an exception, and an id bound to a different view type throws
        // ClassCastException here.
        View genStats = this.findViewById(R.id.mixed_practice_general_score);
        this.generalStats = (TextView) genStats;

        View comStats = this.findViewById(R.id.mixed_practice_combinations_score);
        this.combinationsStats = (TextView) comStats;

        View airStats = this.findViewById(R.id.mixed_practice_airbrakes_score);
        this.airbrakesStats = (TextView) airStats;

        View hazStats = this.findViewById(R.id.mixed_practice_hazmat_score);
        this.hazmatStats = (TextView) hazStats;

        View pasStats = this.findViewById(R.id.mixed_practice_passenger_score);
        this.passengerStats = (TextView) pasStats;

        View dubStats = this.findViewById(R.id.mixed_practice_doubles_score);
        this.doublesStats = (TextView) dubStats;

        View tanStats = this.findViewById(R.id.mixed_practice_tanks_score);
        this.tanksStats = (TextView) tanStats;

        View busStats = this.findViewById(R.id.mixed_practice_school_score);
        this.schoolBusStats = (TextView) busStats;

        // The option rows are cast to ViewGroup. Their order here does not matter, but each must
        // be assigned before the selection block below reads it.
        View genOption = this.findViewById(R.id.mixed_practice_general_option);
        this.generalKnowledgeOption = (ViewGroup) genOption;

        View comOption = this.findViewById(R.id.mixed_practice_combinations_option);
        this.combinationsOption = (ViewGroup) comOption;

        View airOption = this.findViewById(R.id.mixed_practice_airbrakes_option);
        this.airbrakesOption = (ViewGroup) airOption;

        View hazOption = this.findViewById(R.id.mixed_practice_hazmat_option);
        this.hazmatOption = (ViewGroup) hazOption;

        View pasOption = this.findViewById(R.id.mixed_practice_passenger_option);
        this.passengerOption = (ViewGroup) pasOption;

        View dubOption = this.findViewById(R.id.mixed_practice_doubles_option);
        this.doublesOption = (ViewGroup) dubOption;

        View tanOption = this.findViewById(R.id.mixed_practice_tanks_option);
        this.tanksOption = (ViewGroup) tanOption;

        View busOption = this.findViewById(R.id.mixed_practice_school_option);
        this.schoolBusOption = (ViewGroup) busOption;

        // Local alias of the same set object, so adds through it change the field.
        HashSet<Integer> selectedTopics = this.selectedTopics;

        // A null bundle means a fresh launch, so the starting topic comes from the intent.
        // Otherwise the activity is being recreated, for example after rotation, and the selection
        // saved by onSaveInstanceState takes precedence over the intent.
        if (savedInstanceState == null) {
            Intent intent = this.getIntent();
            // Reads the topic code chosen before this screen opened, falling back to 0 when there
            // is no extra. Example: an extra of 3 selects and highlights the hazmat row.
            int c = intent.getIntExtra("CHOICE_KEY", 0);
            // The code is added even if it lies outside 0 to 7. Such a value stays in the set and
            // is saved, but the switch below has no matching case, so no row is highlighted.
            selectedTopics.add(c);

            // Repeats what highlightTopic does for the same codes. A change to the code-to-row
            // mapping must be made here, in highlightTopic and in toggleTopic.
            switch (c) {
                case 0:
                    ViewGroup generalKnowledgeOption = this.generalKnowledgeOption;
                    if (generalKnowledgeOption == null) {
                        throw new UninitializedPropertyAccessException("generalKnowledgeOption");
                    }
                    generalKnowledgeOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
                case 1:
                    ViewGroup combinationsOption = this.combinationsOption;
                    if (combinationsOption == null) {
                        throw new UninitializedPropertyAccessException("combinationsOption");
                    }
                    combinationsOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
                case 2:
                    ViewGroup airbrakesOption = this.airbrakesOption;
                    if (airbrakesOption == null) {
                        throw new UninitializedPropertyAccessException("airbrakesOption");
                    }
                    airbrakesOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
                case 3:
                    ViewGroup hazmatOption = this.hazmatOption;
                    if (hazmatOption == null) {
                        throw new UninitializedPropertyAccessException("hazmatOption");
                    }
                    hazmatOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
                case 4:
                    ViewGroup passengerOption = this.passengerOption;
                    if (passengerOption == null) {
                        throw new UninitializedPropertyAccessException("passengerOption");
                    }
                    passengerOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
                case 5:
                    ViewGroup doublesOption = this.doublesOption;
                    if (doublesOption == null) {
                        throw new UninitializedPropertyAccessException("doublesOption");
                    }
                    doublesOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
                case 6:
                    ViewGroup tanksOption = this.tanksOption;
                    if (tanksOption == null) {
                        throw new UninitializedPropertyAccessException("tanksOption");
                    }
                    tanksOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
                case 7:
                    ViewGroup schoolBusOption = this.schoolBusOption;
                    if (schoolBusOption == null) {
                        throw new UninitializedPropertyAccessException("schoolBusOption");
                    }
                    schoolBusOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                    break;
            }
        } else {
            // Array written by onSaveInstanceState; the key string must match the one used there.
            int[] selectedTopicInts = savedInstanceState.getIntArray("SELECTED_TOPICS_KEY");
            // A missing array leaves the selection empty with no row highlighted, so the recreated
            // screen starts with nothing selected.
            if (selectedTopicInts != null) {
                // ArraysKt.toList boxes the ints into a List so that addAll can take them.
                selectedTopics.addAll(ArraysKt.toList(selectedTopicInts));
                // Iterates the whole set rather than the restored array. The set started empty in
                // this new instance, so both hold the same codes.
                for(int c : selectedTopics){
                    this.highlightTopic(c);
                }
            }
        }

        // Every option row gets a MixedPracticeLobbyClickListener holding this activity and a
        // code. That code is a separate scheme from the topic codes: rows get 1 to 8 in the same
        // order as topics 0 to 7, and the start button gets 0. For example, general knowledge is
        // topic 0 but listener code 1.
        ViewGroup generalKnowledgeOption = this.generalKnowledgeOption;
        if (generalKnowledgeOption == null) {
            throw new UninitializedPropertyAccessException("generalKnowledgeOption");
        }
        generalKnowledgeOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 1));

        ViewGroup combinationsOption = this.combinationsOption;
        if (combinationsOption == null) {
            throw new UninitializedPropertyAccessException("combinationsOption");
        }
        combinationsOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 2));

        ViewGroup airbrakesOption = this.airbrakesOption;
        if (airbrakesOption == null) {
            throw new UninitializedPropertyAccessException("airbrakesOption");
        }
        airbrakesOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 3));

        ViewGroup hazmatOption = this.hazmatOption;
        if (hazmatOption == null) {
            throw new UninitializedPropertyAccessException("hazmatOption");
        }
        hazmatOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 4));

        ViewGroup passengerOption = this.passengerOption;
        if (passengerOption == null) {
            throw new UninitializedPropertyAccessException("passengerOption");
        }
        passengerOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 5));

        ViewGroup doublesOption = this.doublesOption;
        if (doublesOption == null) {
            throw new UninitializedPropertyAccessException("doublesOption");
        }
        doublesOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 6));

        ViewGroup tanksOption = this.tanksOption;
        if (tanksOption == null) {
            throw new UninitializedPropertyAccessException("tanksOption");
        }
        tanksOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 7));

        ViewGroup schoolBusOption = this.schoolBusOption;
        if (schoolBusOption == null) {
            throw new UninitializedPropertyAccessException("schoolBusOption");
        }
        schoolBusOption.setOnClickListener(new MixedPracticeLobbyClickListener(this, 8));

        // The start button shares the listener class with the rows and is told apart only by code
        // 0. This lookup is not null-checked, so a missing id fails with NullPointerException on
        // setOnClickListener.
        MaterialButton startMixedPracticeButton = this.findViewById(R.id.start_mixed_practice_button);
        startMixedPracticeButton.setOnClickListener(new MixedPracticeLobbyClickListener(this, 0));

        // Window insets for the root view are delegated to an InsetsListener built with code 13
        // and this activity. The layout must give its root the rootView id.
        ViewGroup root = findViewById(R.id.rootView);
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsListener(13, this));
    }

    /**
     * Inflates the reset-score menu; returning true makes the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_mixed_practice_lobby, menu);
        return true;
    }

    /**
     * Handles the Up arrow and the reset action. Every item, including unknown ones, returns true,
     * so none is passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Sends Up through the back dispatcher instead of calling finish(), so the
                // callback registered in onCreate decides what leaving this screen does.
                getOnBackPressedDispatcher().onBackPressed();
                return true;
            // Clears the stored counters for all eight topics, not only the selected ones. It
            // leaves selectedTopics and the row highlights untouched.
            case R.id.action_reset_score:

                // PreferencesHelper supplies the SharedPreferences that onResume also reads. Both
                // methods must use the same file for a reset to show.
                SharedPreferences preferenceMgr = PreferencesHelper.getPreferences(this);
                // Each TopicKeys carries two preference key names per topic: answered counts
                // questions answered, and correctly counts those answered right.
                Map<Integer, TopicKeys> topicKeys = TopicLookup.getTopicKeys();

                // Map.get returns null for a code that is not registered, so every code 0–7 must
                // be present in TopicLookup or the field access below throws
                // NullPointerException.
                TopicKeys schoolBus = topicKeys.get(7);
                String schoolBusAnswered = schoolBus.answered;
                String schoolBusCorrectly = schoolBus.correctly;
                TopicKeys hazmat = topicKeys.get(3);
                String hazmatAnswered = hazmat.answered;
                String hazmatCorrectly = hazmat.correctly;
                TopicKeys passenger = topicKeys.get(4);
                String passengerAnswered = passenger.answered;
                String passengerCorrectly = passenger.correctly;
                TopicKeys doubles = topicKeys.get(5);
                String doublesAnswered = doubles.answered;
                String doublesCorrectly = doubles.correctly;
                TopicKeys tanks = topicKeys.get(6);
                String tanksAnswered = tanks.answered;
                String tanksCorrectly = tanks.correctly;
                TopicKeys generalKnowledge = topicKeys.get(0);
                String generalKnowledgeAnswered = generalKnowledge.answered;
                String generalKnowledgeCorrectly = generalKnowledge.correctly;
                TopicKeys airbrakes = topicKeys.get(2);
                String airbrakesAnswered = airbrakes.answered;
                String airbrakesCorrectly = airbrakes.correctly;
                TopicKeys combinations = topicKeys.get(1);
                String combinationsAnswered = combinations.answered;
                String combinationsCorrectly = combinations.correctly;

                // One editor batches all sixteen writes.
                SharedPreferences.Editor editor = preferenceMgr.edit();

                // apply makes the zeros visible in memory at once and writes them to disk in the
                // background, so onResume later sees zeros even before the write finishes. A key
                // that did not exist is created with 0, which reads the same as absent because
                // onResume defaults to 0.
                editor.putInt(generalKnowledgeAnswered, 0)
                    .putInt(generalKnowledgeCorrectly, 0)
                    .putInt(combinationsAnswered, 0)
                    .putInt(combinationsCorrectly, 0)
                    .putInt(airbrakesAnswered, 0)
                    .putInt(airbrakesCorrectly, 0)
                    .putInt(hazmatAnswered, 0)
                    .putInt(hazmatCorrectly, 0)
                    .putInt(passengerAnswered, 0)
                    .putInt(passengerCorrectly, 0)
                    .putInt(doublesAnswered, 0)
                    .putInt(doublesCorrectly, 0)
                    .putInt(tanksAnswered, 0)
                    .putInt(tanksCorrectly, 0)
                    .putInt(schoolBusAnswered, 0)
                    .putInt(schoolBusCorrectly, 0)
                    .apply();


                // The labels are rewritten here because onResume only updates a label when its
                // answered count is above 0. After a reset every count is 0, so onResume alone
                // would leave the old score on screen.
                String stringTemplate = getString(R.string.mix_score_template);
                // One string serves all eight labels. formatScore is called with 0 correct out of
                // 0 answered, the same correct-then-answered argument order that onResume uses.
                String formattedText = TextFormats.formatScore(stringTemplate, 0, 0);

                // These null checks throw with short view names such as genStats rather than the
                // field names.
                TextView genStatsView = this.generalStats;

                if (genStatsView == null) {
                    throw new UninitializedPropertyAccessException("genStats");
                }
                genStatsView.setText(formattedText);

                TextView comStatsView = this.combinationsStats;
                if (comStatsView == null) {
                    throw new UninitializedPropertyAccessException("comStats");
                }
                comStatsView.setText(formattedText);

                TextView airStatsView = this.airbrakesStats;
                if (airStatsView == null) {
                    throw new UninitializedPropertyAccessException("airStats");
                }
                airStatsView.setText(formattedText);

                TextView pasStatsView = this.passengerStats;
                if (pasStatsView == null) {
                    throw new UninitializedPropertyAccessException("pasStats");
                }
                pasStatsView.setText(formattedText);

                TextView hazStatsView = this.hazmatStats;
                if (hazStatsView == null) {
                    throw new UninitializedPropertyAccessException("hazStats");
                }
                hazStatsView.setText(formattedText);

                TextView tanStatsView = this.tanksStats;
                if (tanStatsView == null) {
                    throw new UninitializedPropertyAccessException("tanStats");
                }
                tanStatsView.setText(formattedText);

                TextView dubStatsView = this.doublesStats;
                if (dubStatsView == null) {
                    throw new UninitializedPropertyAccessException("dubStats");
                }
                dubStatsView.setText(formattedText);

                TextView busStatsView = this.schoolBusStats;
                if (busStatsView == null) {
                    throw new UninitializedPropertyAccessException("busStats");
                }
                busStatsView.setText(formattedText);
                // Consumes the reset event.
                return true;
            default:
                return true;
        }
    }

    /**
     * Runs after onCreate and each time the screen returns to the foreground, so scores recorded
     * elsewhere show on return.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Same preference file and key lookup as the reset action. Each counter defaults to 0 when
        // its key has never been written.
        SharedPreferences preferenceMgr = PreferencesHelper.getPreferences(this);
        Map<Integer, TopicKeys> topicKeys = TopicLookup.getTopicKeys();

        // Reads both counters for every topic, whether or not that topic is selected.
        TopicKeys schoolBus = topicKeys.get(7);
        String schoolBusAnswered = schoolBus.answered;
        String schoolBusCorrectly = schoolBus.correctly;
        // getInt throws ClassCastException if a key holds a non-int value; the reset action writes
        // ints, which keeps that type.
        int busAnswered = preferenceMgr.getInt(schoolBusAnswered, 0);
        int busCorrect = preferenceMgr.getInt(schoolBusCorrectly, 0);

        TopicKeys hazmat = topicKeys.get(3);
        String hazmatAnswered = hazmat.answered;
        String hazmatCorrectly = hazmat.correctly;
        int hazmatTotal = preferenceMgr.getInt(hazmatAnswered, 0);
        int hazmatCorrect = preferenceMgr.getInt(hazmatCorrectly, 0);

        TopicKeys passenger = topicKeys.get(4);
        String passengerAnswered = passenger.answered;
        String passengerCorrectly = passenger.correctly;
        int pasAnswered = preferenceMgr.getInt(passengerAnswered, 0);
        int pasCorrect = preferenceMgr.getInt(passengerCorrectly, 0);

        TopicKeys doubles = topicKeys.get(5);
        String doublesAnswered = doubles.answered;
        String doublesCorrectly = doubles.correctly;
        int dubsAnswered = preferenceMgr.getInt(doublesAnswered, 0);
        int doublesCorrect = preferenceMgr.getInt(doublesCorrectly, 0);

        TopicKeys tanks = topicKeys.get(6);
        String tanksAnswered = tanks.answered;
        String tanksCorrectly = tanks.correctly;
        int tanksTotal = preferenceMgr.getInt(tanksAnswered, 0);
        int tanksCorrect = preferenceMgr.getInt(tanksCorrectly, 0);

        TopicKeys generalKnowledge = topicKeys.get(0);
        String generalKnowledgeAnswered = generalKnowledge.answered;
        String generalKnowledgeCorrectly = generalKnowledge.correctly;
        int genAnswered = preferenceMgr.getInt(generalKnowledgeAnswered, 0);
        int genCorrect = preferenceMgr.getInt(generalKnowledgeCorrectly, 0);

        TopicKeys airbrakes = topicKeys.get(2);
        String airbrakesAnswer = airbrakes.answered;
        String airbrakesCorrect = airbrakes.correctly;
        int airAnswered = preferenceMgr.getInt(airbrakesAnswer, 0);
        int airCorrect = preferenceMgr.getInt(airbrakesCorrect, 0);

        TopicKeys combinations = topicKeys.get(1);
        String combinationsAnswered = combinations.answered;
        String combinationsCorrectly = combinations.correctly;
        int comAnswered = preferenceMgr.getInt(combinationsAnswered, 0);
        int comCorrect = preferenceMgr.getInt(combinationsCorrectly, 0);

        // mix_score_template is shared by all labels, and each branch below overwrites
        // formattedText in turn.
        String stringTemplate = this.getString(R.string.mix_score_template);

        String formattedText;

        // A label is touched only when its topic has at least one answered question. With 0
        // answered it keeps whatever it showed: the layout's text on first display, or the last
        // score written. Example: 10 answered and 7 correct gives formatScore(template, 7, 10).
        if (genAnswered > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, genCorrect, genAnswered);
            TextView genStatsView = this.generalStats;
            if (genStatsView == null) {
                throw new UninitializedPropertyAccessException("genStats");
            }
            genStatsView.setText(formattedText);

        }

        if (comAnswered > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, comCorrect, comAnswered);
            TextView comStatsView = this.combinationsStats;
            if (comStatsView == null) {
                throw new UninitializedPropertyAccessException("comStats");
            }
            comStatsView.setText(formattedText);

        }

        if (airAnswered > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, airCorrect, airAnswered);
            TextView airStatsView = this.airbrakesStats;
            if (airStatsView == null) {
                throw new UninitializedPropertyAccessException("airStats");
            }
            airStatsView.setText(formattedText);

        }

        if (hazmatTotal > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, hazmatCorrect, hazmatTotal);
            TextView hazStatsView = this.hazmatStats;
            if (hazStatsView == null) {
                throw new UninitializedPropertyAccessException("hazStats");
            }
            hazStatsView.setText(formattedText);

        }

        if (pasAnswered > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, pasCorrect, pasAnswered);
            TextView pasStatsView = this.passengerStats;
            if (pasStatsView == null) {
                throw new UninitializedPropertyAccessException("pasStats");
            }
            pasStatsView.setText(formattedText);

        }

        if (dubsAnswered > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, doublesCorrect, dubsAnswered);
            TextView dubStatsView = this.doublesStats;
            if (dubStatsView == null) {
                throw new UninitializedPropertyAccessException("dubStats");
            }
            dubStatsView.setText(formattedText);
        }

        // Tanks and school bus follow the same rule. Each block writes only its own label, so the
        // order of these blocks has no effect.
        if (tanksTotal > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, tanksCorrect, tanksTotal);
            TextView tanStatsView = this.tanksStats;
            if (tanStatsView == null) {
                throw new UninitializedPropertyAccessException("tanStats");
            }
            tanStatsView.setText(formattedText);
        }

        // School bus is read first above but written last here. That is harmless because each pair
        // of counters feeds only its own label.
        if (busAnswered > 0) {
            formattedText = TextFormats.formatScore(stringTemplate, busCorrect, busAnswered);
            TextView busStatsView = this.schoolBusStats;
            if (busStatsView == null) {
                throw new UninitializedPropertyAccessException("busStats");
            }

            busStatsView.setText(formattedText);
        }
    }

    /**
     * Saves the selection so that onCreate's else branch can restore it after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        HashSet<Integer> selectedTopics = this.selectedTopics;
        // Unboxes the set into an int array because Bundle offers putIntArray but no setter for a
        // set. Element order follows the HashSet and carries no meaning.
        int[] selectedTopicInts = CollectionsKt.toIntArray(selectedTopics);
        outState.putIntArray("SELECTED_TOPICS_KEY", selectedTopicInts);
    }

    /**
     * Flips one topic. A selected code is removed and its row returns to the plain background; an
     * unselected code is added and highlighted. The set and backgrounds stay in step only through
     * this method and the onCreate seeding, and a code outside 0 to 7 changes the set but no row.
     */
    public void toggleTopic(int c) {

        HashSet<Integer> selectedTopics = this.selectedTopics;

        if (selectedTopics.contains(c)) {
            // c is boxed to Integer, so this removes that value from the set; HashSet has no
            // index-based remove.
            selectedTopics.remove(c);
            // The plain background is set only here, because highlightTopic has no counterpart for
            // deselection.
            switch (c) {
                case 0:
                    ViewGroup generalKnowledgeOption = this.generalKnowledgeOption;
                    if (generalKnowledgeOption == null) {
                        throw new UninitializedPropertyAccessException("generalKnowledgeOption");
                    }
                    generalKnowledgeOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
                case 1:
                    ViewGroup combinationsOption = this.combinationsOption;
                    if (combinationsOption == null) {
                        throw new UninitializedPropertyAccessException("combinationsOption");
                    }
                    combinationsOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
                case 2:
                    ViewGroup airbrakesOption = this.airbrakesOption;
                    if (airbrakesOption == null) {
                        throw new UninitializedPropertyAccessException("airbrakesOption");
                    }
                    airbrakesOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
                case 3:
                    ViewGroup hazmatOption = this.hazmatOption;
                    if (hazmatOption == null) {
                        throw new UninitializedPropertyAccessException("hazmatOption");
                    }
                    hazmatOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
                case 4:
                    ViewGroup passengerOption = this.passengerOption;
                    if (passengerOption == null) {
                        throw new UninitializedPropertyAccessException("passengerOption");
                    }
                    passengerOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
                case 5:
                    ViewGroup doublesOption = this.doublesOption;
                    if (doublesOption == null) {
                        throw new UninitializedPropertyAccessException("doublesOption");
                    }
                    doublesOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
                case 6:
                    ViewGroup tanksOption = this.tanksOption;
                    if (tanksOption == null) {
                        throw new UninitializedPropertyAccessException("tanksOption");
                    }
                    tanksOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
                case 7:
                    ViewGroup schoolBusOption = this.schoolBusOption;
                    if (schoolBusOption == null) {
                        throw new UninitializedPropertyAccessException("schoolBusOption");
                    }
                    schoolBusOption.setBackgroundResource(R.drawable.mixed_practice_topic_background);
                    break;
            }
        } else {
            // Adds before highlighting, since highlightTopic never touches the set.
            this.selectedTopics.add(c);
            this.highlightTopic(c);
        }
    }

    /**
     * Gives the row for a topic code the selected background and nothing else; the caller owns the
     * set update. Codes 0 to 7 map to general knowledge, combinations, airbrakes, hazmat,
     * passenger, doubles, tanks and school bus. Any other code is ignored because the switch has
     * no default.
     */
    public void highlightTopic(int c) {
        switch (c) {
            case 0:
                ViewGroup generalKnowledgeOption = this.generalKnowledgeOption;
                if (generalKnowledgeOption == null) {
                    throw new UninitializedPropertyAccessException("generalKnowledgeOption");
                }
                generalKnowledgeOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
            case 1:
                ViewGroup combinationsOption = this.combinationsOption;
                if (combinationsOption == null) {
                    throw new UninitializedPropertyAccessException("combinationsOption");
                }
                combinationsOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
            case 2:
                ViewGroup airbrakesOption = this.airbrakesOption;
                if (airbrakesOption == null) {
                    throw new UninitializedPropertyAccessException("airbrakesOption");
                }
                airbrakesOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
            case 3:
                ViewGroup hazmatOption = this.hazmatOption;
                if (hazmatOption == null) {
                    throw new UninitializedPropertyAccessException("hazmatOption");
                }
                hazmatOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
            case 4:
                ViewGroup passengerOption = this.passengerOption;
                if (passengerOption == null) {
                    throw new UninitializedPropertyAccessException("passengerOption");
                }
                passengerOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
            case 5:
                ViewGroup doublesOption = this.doublesOption;
                if (doublesOption == null) {
                    throw new UninitializedPropertyAccessException("doublesOption");
                }
                doublesOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
            case 6:
                ViewGroup tanksOption = this.tanksOption;
                if (tanksOption == null) {
                    throw new UninitializedPropertyAccessException("tanksOption");
                }
                tanksOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
            case 7:
                ViewGroup schoolBusOption = this.schoolBusOption;
                if (schoolBusOption == null) {
                    throw new UninitializedPropertyAccessException("schoolBusOption");
                }

                schoolBusOption.setBackgroundResource(R.drawable.mixed_practice_topic_background_selected);
                break;
        }
    }
}
