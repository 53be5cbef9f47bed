/*
 * Resets the practice session when clicked. It zeroes the activity's counters, shows 0% and
 * restarts the session clock. It also writes zero for the topic's saved correct and answered
 * counts and the last-time value. It then sets the session score, all-time score and time texts to
 * zero values and empties the host's incorrect-answer list, telling the summary adapter and
 * showing the empty message.
 */
package app.sellalin.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.drarirel.android.app.sellalin.PracticeModeActivity;
import com.drarirel.android.app.sellalin.R;

import kotlin.jvm.internal.Intrinsics;
import prefs.PreferencesHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public final class ResetSessionListener implements View.OnClickListener {

    public final TextView scoreText;

    public final View rootView;

    public final SummaryHost callbacks;

    public final TextView timeText;

    public final TextView altScoreText;

    public ResetSessionListener(final SummaryHost callbacks, final TextView scoreText,
            final TextView altScoreText, final TextView timeText,
            final View rootView) {
        this.callbacks = callbacks;
        this.scoreText = scoreText;
        this.altScoreText = altScoreText;
        this.timeText = timeText;
        this.rootView = rootView;
    }

    @Override
    public final void onClick(final View view) {
        final SummaryHost host = callbacks;
        PracticeModeActivity practiceActivity =
                host.practiceActivity;
        // Throws if the host's activity reference was never set, before anything is reset.
        if (practiceActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        }

        // The counters are zeroed before the check on sessionPercentageInfo, so they stay zeroed
        // even if that view is unset and the click throws below.
        practiceActivity.answeredCorrectlyCount = 0;
        practiceActivity.answeredCount = 0;
        final TextView sessionPercentageInfo = practiceActivity.sessionPercentageInfo;
        if (sessionPercentageInfo != null) {
            sessionPercentageInfo.setText("0%");
            practiceActivity.sessionStartTime = System.currentTimeMillis();
            final String topicKey = practiceActivity.getTopicPracticeKey();
            final String correctlyKey = PracticeModeActivity.getCorrectlyKey(topicKey);
            final String answeredKey = PracticeModeActivity.getAnsweredKey(topicKey);
            final String timeKey = practiceActivity.getLastTimeKey();
            final SharedPreferences preferences = PreferencesHelper.getPreferences(practiceActivity);
            preferences.getClass();
            // All three keys are written in one editor and saved with apply, so they change
            // together.
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(correctlyKey, 0);
            editor.putInt(answeredKey, 0);
            editor.putLong(timeKey, 0L);
            editor.apply();
            String scoreTemplate =
                    host.getString(R.string.session_score_template);

            Locale locale = Locale.US;
            // Each score template takes two arguments, the answered fraction and the percentage.
            String formattedScore = String.format(locale, scoreTemplate, Arrays.copyOf(new Object[]{"0/0", "0%"}, 2));
            scoreText.setText(formattedScore);
            String altScoreTemplate =
                    host.getString(R.string.alltime_score_template);

            altScoreTemplate = String.format(locale, altScoreTemplate, Arrays.copyOf(new Object[]{"0/0", "0%"}, 2));
            altScoreText.setText(altScoreTemplate);
            String timeTemplate =
                    host.getString(R.string.session_time_template);
            // The time template takes three fields, each filled with "00".
            String formattedTime = String.format(java.util.Locale.US, timeTemplate, Arrays.copyOf(new Object[]{"00", "00", "00"}, 3));
            timeText.setText(formattedTime);

            final ArrayList list =
                    host.incorrectList;
            // If the host has no list, the adapter and the empty message are left as they are.
            if (list != null) {
                final RecyclerView.Adapter adapter =
                        host.summaryAdapter;
                if (adapter != null) {
                    // The size is read before clear, because notifying the adapter needs the count
                    // of rows being removed.
                    final int size = list.size();
                    adapter.notifyItemRangeRemoved(0, size);
                }

                list.clear();
                TextView emptyMessage =
                        rootView.findViewById(R.id.summary_empty_message);
                emptyMessage.setVisibility(View.VISIBLE);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionPercentageInfo");
            throw null;
        }
    }
}
