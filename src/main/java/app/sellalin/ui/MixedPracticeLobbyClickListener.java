/*
 * One listener for the lobby's buttons, chosen by index. Index 0 starts a mixed practice session
 * with the selected topics. It copies the sub and language flags from the lobby's own intent, and
 * does nothing while no topic is selected. Indexes 1 to 7 toggle topics 0 to 6, and any other
 * index toggles topic 7. Each toggle first plays a key-press haptic.
 */
package app.sellalin.ui;

import android.content.Intent;
import android.view.View;
import android.view.HapticFeedbackConstants;

import com.drarirel.android.app.sellalin.MixedPracticeActivity;
import com.drarirel.android.app.sellalin.MixedPracticeLobbyActivity;
import com.drarirel.android.app.sellalin.R;

import java.util.HashSet;

import kotlin.collections.CollectionsKt;

public final class MixedPracticeLobbyClickListener implements View.OnClickListener {
    public final MixedPracticeLobbyActivity activity;
    /**
     * 0 means start; an index n from 1 to 7 toggles topic n-1; any other value toggles topic 7.
     */
    public final int index;

    public MixedPracticeLobbyClickListener(MixedPracticeLobbyActivity mixedPracticeLobbyActivity, int index) {
        this.index = index;
        this.activity = mixedPracticeLobbyActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        MixedPracticeLobbyActivity mixedPracticeLobbyActivity = this.activity;
        switch (index) {
            case 0:
                // With an empty selection the press is silently ignored and no activity starts.
                if (!mixedPracticeLobbyActivity.selectedTopics.isEmpty()) {
                    // Both flags are read from the lobby's intent under the same keys they are
                    // written with below, defaulting to false, so the session sees what the lobby
                    // received.
                    boolean booleanExtra = mixedPracticeLobbyActivity.getIntent().getBooleanExtra("IS_SUB_KEY", false);
                    boolean booleanExtra2 = mixedPracticeLobbyActivity.getIntent().getBooleanExtra("langKey", false);
                    HashSet selectedTopics = mixedPracticeLobbyActivity.selectedTopics;
                    Intent intent = new Intent(mixedPracticeLobbyActivity, MixedPracticeActivity.class);
                    // The HashSet becomes an int array; a HashSet has no defined order, so the
                    // topics may not arrive in the order they were picked.
                    intent.putExtra("TOPICS_KEY", CollectionsKt.toIntArray(selectedTopics));
                    intent.putExtra("IS_SUB_KEY", booleanExtra);
                    intent.putExtra("langKey", booleanExtra2);
                    mixedPracticeLobbyActivity.startActivity(intent);
                    mixedPracticeLobbyActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    return;
                }
                return;
            case 1:
                int defaultChoice = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                // The haptic plays before the toggle, on the clicked view.
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // Button index 1 maps to topic 0, so topic numbers run one below the listener
                // index.
                mixedPracticeLobbyActivity.toggleTopic(0);
                return;
            case 2:
                int defaultChoice2 = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mixedPracticeLobbyActivity.toggleTopic(1);
                return;
            case 3:
                int defaultChoice3 = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mixedPracticeLobbyActivity.toggleTopic(2);
                return;
            case 4:
                int defaultChoice4 = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mixedPracticeLobbyActivity.toggleTopic(3);
                return;
            case 5:
                int defaultChoice5 = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mixedPracticeLobbyActivity.toggleTopic(4);
                return;
            case 6:
                int defaultChoice6 = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mixedPracticeLobbyActivity.toggleTopic(5);
                return;
            case 7:
                int defaultChoice7 = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mixedPracticeLobbyActivity.toggleTopic(6);
                return;
            // Covers index 8 and any out-of-range value, all of which toggle topic 7.
            default:
                int defaultChoice8 = MixedPracticeLobbyActivity.DEFAULT_CHOICE;
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                mixedPracticeLobbyActivity.toggleTopic(7);
                return;
        }
    }
}
