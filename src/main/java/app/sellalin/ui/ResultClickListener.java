/*
 * Click handler with two behaviours chosen by type. Type 0 builds an explanation for a question on
 * the results screen. It reads the language and state from preferences and the topic from the
 * activity intent. It then asks QuestionBank for the review resources and shows them in a
 * SeeWhyBottomSheet. Any other type flips a settings switch and saves its new value as the Spanish
 * language preference.
 */
package app.sellalin.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.drarirel.android.app.sellalin.ExamResultsActivity;
import com.drarirel.android.app.sellalin.R;
import com.drarirel.android.app.sellalin.SettingsActivity;

import java.util.Locale;

import bank.QuestionBank;

import prefs.PreferencesHelper;

/**
 * The type decides what target and payload must be. For 0, target is an ExamResultsActivity and
 * payload is a QuestionData. For any other type, target is a SwitchCompat and payload is a
 * SettingsActivity. A mismatch throws ClassCastException.
 */
public final class ResultClickListener implements View.OnClickListener {
    public final int type;
    public final KeyEvent.Callback target;
    public final Object payload;

    public ResultClickListener(KeyEvent.Callback target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                ExamResultsActivity examResultsActivity = (ExamResultsActivity) this.target;
                QuestionData reviewQuestion = (QuestionData) this.payload;
                int questionId = reviewQuestion.key;
                SharedPreferences pref = PreferencesHelper.getPreferences(examResultsActivity);
                // This is the same flag the switch branch below writes, so toggling the setting
                // changes which review text is picked here.
                boolean spanish = pref.getBoolean("SPANISH_LANG_KEY", false);
                // -1 when no state was ever picked. It is still passed to StateLookup.fromPosition.
                int statePosition = pref.getInt("LAST_STATE_POSITION_KEY", -1);
                State state = states.StateLookup.fromPosition(statePosition);
                // The topic is 0 when the intent carries no resultTopic extra.
                int topic = examResultsActivity.getIntent().getIntExtra("resultTopic", 0);
                QuestionReview review = QuestionBank.getReview(topic, questionId, spanish, state);
                // The section name resource is formatted into the section template to make the
                // sheet's title.
                String format = String.format(Locale.US, examResultsActivity.getString(R.string.section_template), new Object[]{examResultsActivity.getString(review.section)});
                String string = examResultsActivity.getString(review.content);
                // These keys must match the ones SeeWhyBottomSheet reads back from its arguments.
                Bundle bundle = new Bundle();
                bundle.putString("section_title", format);
                bundle.putString("section_content", string);
                SeeWhyBottomSheet seeWhyBottomSheet = new SeeWhyBottomSheet();
                seeWhyBottomSheet.setArguments(bundle);
                seeWhyBottomSheet.show(examResultsActivity.getSupportFragmentManager(), "bottom_sheet");
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.payload;
                SwitchCompat switchCompat = (SwitchCompat) this.target;
                boolean isChecked = switchCompat.isChecked();
                // The switch is flipped by hand here. The saved value is the negation of the state
                // read before the flip, so the view and the preference agree.
                switchCompat.setChecked(!isChecked);
                boolean newValue = !isChecked;
                SharedPreferences prefs = PreferencesHelper.getPreferences(settingsActivity);

                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("SPANISH_LANG_KEY", newValue);
                editor.apply();
        }
    }
}
