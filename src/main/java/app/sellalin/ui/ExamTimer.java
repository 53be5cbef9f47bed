package app.sellalin.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.drarirel.android.app.sellalin.ExamActivity;
import com.drarirel.android.app.sellalin.R;

import java.util.Locale;

/**
 * CountDownTimer subclass to keep track of just how much time is remaining in certain practice
 * sessions.
 */
public final class ExamTimer extends CountDownTimer {
    /**
     * The ExamTimer class maintains a reference to the ExamActivity instance used to instantiate
     * it.
     */
    public final ExamActivity activity;
    /**
     * Ticks every 1000 ms for timeRemaining ms in total.
     */
    public ExamTimer(ExamActivity activity, long timeRemaining) {
        super(timeRemaining, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Only minutes and seconds within the current hour are shown. Example: 3,725,000 ms gives
        // 62 % 60 = 2 minutes and 5 seconds.
        long secondsUntilFinished = (millisUntilFinished / 1000) % 60;
        long minutesUntilFinished = ((millisUntilFinished / (1000 * 60)) % 60);
        // Exactly one hour (3,600,000 ms) would read 0:00, so it is shown as 60:00. This applies
        // whenever both parts are 0 and at least a second is left; the final tick below a second
        // reads 0:00.
        if((secondsUntilFinished == 0) && (minutesUntilFinished == 0) && (millisUntilFinished >= 1000)) {
            secondsUntilFinished = 0;
            minutesUntilFinished = 60;
        }
        TextView timerView = activity.timerView;
        // Seconds below 10 use the second template.
        if(secondsUntilFinished < 10) {
            timerView.setText(String.format(Locale.US, activity.getString(R.string.timer_count2_template), minutesUntilFinished, secondsUntilFinished));
        } else {
            timerView.setText(String.format(Locale.US, activity.getString(R.string.timer_count_template), minutesUntilFinished, secondsUntilFinished));
        }
        activity.timeRemaining = millisUntilFinished;
    }
    @Override
    public void onFinish() {
        CountDownTimer examTimer1 = activity.examTimer;
        if(examTimer1 != null) {
            examTimer1.cancel();
        }
        // The field is cleared before finishExam, so finishExam sees no timer.
        activity.examTimer = null;
        activity.finishExam();
    }
}
