/*
 * Item-selected listener for three spinners, chosen by index, with the target cast to the matching
 * owner. Index 0 refreshes MainActivity's summary. Index 1 loads the question map for the selected
 * topic position, in English or Spanish, and installs a new QuestionReviewAdapter on the
 * activity's RecyclerView. Any other index, on a valid position, passes false to
 * setListSelectionHidden on the target's x field when that field is set. No index acts when
 * nothing is selected.
 */
package app.sellalin.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.android.app.sellalin.MainActivity;
import com.drarirel.android.app.sellalin.QuestionsAnswersActivity;

import java.util.HashMap;
import java.util.Objects;

import bank.QuestionBank;
import kotlin.jvm.internal.Intrinsics;
import o.d2_2;
import o.r1_2;
import prefs.PreferencesHelper;
import states.StateLookup;

public final class QuestionsSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int index;
    /**
     * Held as Object because its type depends on index; a target of the wrong class fails with
     * ClassCastException on the first selection.
     */
    public final Object target;

    private final void ignoreSelection(AdapterView adapterView) {
    }

    private final void clearSelection(AdapterView adapterView) {
    }

    private final void resetSelection(AdapterView adapterView) {
    }

    public QuestionsSpinnerListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        switch (this.index) {
            case 0:
                int defaultTopicIndex = MainActivity.DEFAULT_TOPIC_INDEX;
                ((MainActivity) this.target).updateSummary();
                return;
            case 1:
                QuestionsAnswersActivity questionsAnswersActivity = (QuestionsAnswersActivity) this.target;
                int defaultValue = QuestionsAnswersActivity.DEFAULT_VALUE;
                // Positions 0 to 6 map to general knowledge, combination, air brakes, hazmat,
                // passenger, doubles/triples and tank, each in Spanish when this flag is set; the
                // fallback for other positions is always the English general knowledge map, so
                // position 9 with Spanish on still gives English.
                boolean isSpanish = PreferencesHelper.getPreferences(questionsAnswersActivity).getBoolean("SPANISH_LANG_KEY", false);
                // Position 7 holds the questions of the saved state; any other unknown position falls back to the first topic
                HashMap questions = position != 0 ? position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? position != 6 ? position != 7 ? (HashMap) QuestionBank.generalKnowledge().questions : (HashMap) (isSpanish ? QuestionBank.schoolBusSpanish(StateLookup.fromPosition(PreferencesHelper.getPreferences(questionsAnswersActivity).getInt("LAST_STATE_POSITION_KEY", -1))) : QuestionBank.schoolBus(StateLookup.fromPosition(PreferencesHelper.getPreferences(questionsAnswersActivity).getInt("LAST_STATE_POSITION_KEY", -1)))).questions : (HashMap) (isSpanish ? QuestionBank.tankSpanish() : QuestionBank.tank()).questions : (HashMap) (isSpanish ? QuestionBank.doublesTriplesSpanish() : QuestionBank.doublesTriples()).questions : (HashMap) (isSpanish ? QuestionBank.passengerSpanish() : QuestionBank.passenger()).questions : (HashMap) (isSpanish ? QuestionBank.hazmatSpanish() : QuestionBank.hazmat()).questions : (HashMap) (isSpanish ? QuestionBank.airBrakesSpanish() : QuestionBank.airBrakes()).questions : (HashMap) (isSpanish ? QuestionBank.combinationSpanish() : QuestionBank.combination()).questions : (HashMap) (isSpanish ? QuestionBank.generalKnowledgeSpanish() : QuestionBank.generalKnowledge()).questions;
                // The adapter's language flag comes from the intent's langKey, read separately
                // from the preference flag that picked the question map.
                boolean booleanExtra = questionsAnswersActivity.getIntent().getBooleanExtra("langKey", false);
                RecyclerView recyclerView = questionsAnswersActivity.recyclerView;
                if (recyclerView != null) {
                    // Each selection builds a fresh adapter from the application context and the
                    // chosen map.
                    recyclerView.setAdapter(new QuestionReviewAdapter(Objects.requireNonNull(questionsAnswersActivity.getApplicationContext()), questions, booleanExtra));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                    throw null;
                }
            default:
                // INVALID_POSITION is -1; such a selection is ignored.
                if (position != AdapterView.INVALID_POSITION) {
                    r1_2 dropDownList = ((d2_2) this.target).x;
                    if (dropDownList != null) {
                        dropDownList.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView adapterView) {
        // Every index ignores a cleared selection, leaving the current content in place.
        switch (this.index) {
            case 0:
            case 1:
            default:
                return;
        }
    }
}
