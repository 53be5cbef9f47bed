package app.sellalin.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.HapticFeedbackConstants;
import android.widget.TextView;

import com.drarirel.android.app.sellalin.PreExamActivity;
import com.drarirel.android.app.sellalin.R;

import java.util.Arrays;
import java.util.Locale;

import quiz.QuestionSet;

/**
 * Slider touch listener. Dragging the slider icon sets the number of minutes, from 1 up to
 * <code>sliderModel.timeLimit</code>, and updates the label text.
 *
 * @param dragState holds the offset between the icon and the touch point while dragging
 * @param activity PreExamActivity
 * @param sliderModel provides the highest slider value and the second value of the label
 * @param label TextView of the label above the slider
 */
public final class SliderTouchListener implements View.OnTouchListener {
    public final kotlin.jvm.internal.Ref.FloatRef dragState;
    public final PreExamActivity activity;
    public final QuestionSet sliderModel;
    public final TextView label;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        kotlin.jvm.internal.Ref.FloatRef dragState = this.dragState;
        switch(action) {
            // ACTION_DOWN is 0 and ACTION_MOVE is 2; all other actions change nothing.
            case 0:
                // Touch down: remember the offset between the icon and the finger
                dragState.element = view.getX() - event.getRawX();
                return true;

            case 2:
                float newX = event.getRawX() + dragState.element;
                PreExamActivity activity = this.activity;
                View sliderBackground = activity.sliderBackground;
                int width = sliderBackground.getWidth();
                int maxValue = this.sliderModel.timeLimit;
                // The step width uses integer division, so 610 / 60 gives 10 pixels, and newX 255
                // gives index 25. maxValue must be above 0, or the division throws
                // ArithmeticException.
                int index = (int)(newX / (width / maxValue));
                int minutes;
                // Clamps the index to the range 1 to maxValue.
                if (index <= 0) {
                    minutes = 1;
                } else if (index <= maxValue) {
                    minutes = index;
                } else {
                    minutes = maxValue;
                }
                // Updated even when the icon itself does not move.
                activity.maxTime = minutes;
                // Keep the icon where it is when the finger leaves the track
                if (newX >= sliderBackground.getLeft()) {
                    if (!(newX <= sliderBackground.getRight() - activity.sliderIcon.getWidth())) {
                        newX = view.getX();
                    }
                } else {
                    newX = view.getX();
                }
                view.animate().x(newX).setDuration(0L).start();
                CharSequence changeMinutesText = this.label.getText();
                String template = activity.getString(R.string.minutes_template);
                String newMinutesText = String.format(Locale.US, template,
                        Arrays.copyOf(new Object[]{Integer.valueOf(activity.maxTime), Integer.valueOf(this.sliderModel.questionCount)}, 2));
                // The label and haptic feedback change only when the value text changes, giving
                // one pulse per new value.
                if (!changeMinutesText.equals(newMinutesText)) {
                    this.label.setText(newMinutesText);
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this listener.
        return true;
    }

    public SliderTouchListener(final kotlin.jvm.internal.Ref.FloatRef dragState, final PreExamActivity activity, final QuestionSet sliderModel, final TextView label) {
        super();
        this.dragState = dragState;
        this.activity = activity;
        this.sliderModel = sliderModel;
        this.label = label;
    }
}
