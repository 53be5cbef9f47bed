/*
 * One click listener shared by two main-menu buttons, chosen by index. Index 0 opens practice
 * mode, and any other index opens the pre-exam screen. Both paths read the topic selected in
 * MainActivity and the Spanish flag from preferences. They pass these as intent extras with
 * isSubKey set to false and play the same slide transition.
 */
package app.sellalin.ui;

import android.content.Intent;
import android.view.View;

import com.drarirel.android.app.sellalin.MainActivity;
import com.drarirel.android.app.sellalin.PracticeModeActivity;
import com.drarirel.android.app.sellalin.PreExamActivity;
import com.drarirel.android.app.sellalin.R;

import prefs.PreferencesHelper;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    /**
     * Selects the action: 0 starts practice mode, and every other value starts the pre-exam
     * screen.
     */
    public final int index;

    public MainMenuClickListener(MainActivity mainActivity, int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        MainActivity mainActivity = this.activity;
        switch (index) {
            case 0:
                int defaultTopicIndex = MainActivity.DEFAULT_TOPIC_INDEX;
                int selectedTopic = mainActivity.getSelectedTopic();
                // The Spanish flag defaults to false when it has never been stored.
                boolean isSpanish = PreferencesHelper.getPreferences(mainActivity).getBoolean("SPANISH_LANG_KEY", false);
                Intent intent = new Intent(mainActivity, PracticeModeActivity.class);
                // The extra keys here are topicKey and isSpanishKey, while the pre-exam path uses
                // examTopic and langKey; each name must match the key the target activity looks
                // up.
                intent.putExtra("topicKey", selectedTopic);
                intent.putExtra("isSubKey", false);
                intent.putExtra("isSpanishKey", isSpanish);
                mainActivity.startActivity(intent);
                // Called directly after startActivity so the slide animation applies to this
                // launch.
                mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                return;
            default:
                int defaultTopicIndex2 = MainActivity.DEFAULT_TOPIC_INDEX;
                int selectedTopic2 = mainActivity.getSelectedTopic();
                boolean isSpanish2 = PreferencesHelper.getPreferences(mainActivity).getBoolean("SPANISH_LANG_KEY", false);
                Intent intent2 = new Intent(mainActivity, PreExamActivity.class);
                // Carries the same topic and flag values as the practice path, but under the
                // pre-exam key names.
                intent2.putExtra("examTopic", selectedTopic2);
                intent2.putExtra("isSubKey", false);
                intent2.putExtra("langKey", isSpanish2);
                mainActivity.startActivity(intent2);
                mainActivity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
                return;
        }
    }
}
