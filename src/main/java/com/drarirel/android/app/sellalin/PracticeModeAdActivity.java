/*
 * Shows the ad layout, with its progress bar, while an interstitial ad loads, and can forward the
 * finished exam's data to ExamResultsActivity. onCreate starts the load and hands the outcome to
 * PracticeAdCallback, which receives this activity. The static launchExamResults copies the result
 * extras from this activity's own intent into a new one, so whatever launched this screen must
 * have supplied them.
 */
package com.drarirel.android.app.sellalin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.sellalin.ui.PracticeAdCallback;

import com.google.android.gms.ads.AdRequest;

public final class PracticeModeAdActivity extends AppCompatActivity {

    public ProgressBar progressBar;

    /**
     * Copies six extras into an ExamResultsActivity intent, adding isSubKey as false, then
     * finishes this activity so Back does not return to the ad screen. Missing extras become 0, 0L
     * or false.
     */
    public static final void launchExamResults(PracticeModeAdActivity activity) {
        long timeStart = activity.getIntent().getLongExtra("timeStart", 0L);
        long timeCompletion = activity.getIntent().getLongExtra("timeCompletion", 0L);
        int resultTopic = activity.getIntent().getIntExtra("resultTopic", 0);
        // A missing wrongAnswers extra gives null, which is forwarded as it is.
        ArrayList wrongAnswers = activity.getIntent().getParcelableArrayListExtra("wrongAnswers");
        int questionsAnswered = activity.getIntent().getIntExtra("questionsAnswered", 0);
        boolean langKey = activity.getIntent().getBooleanExtra("langKey", false);
        Intent intent = (new Intent(activity, ExamResultsActivity.class)).putExtra("timeStart", timeStart).putExtra("timeCompletion", timeCompletion).putExtra("resultTopic", resultTopic).putExtra("questionsAnswered", questionsAnswered).putParcelableArrayListExtra("wrongAnswers", wrongAnswers).putExtra("isSubKey", false).putExtra("langKey", langKey);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_ad);
        View view = this.findViewById(R.id.practice_progress);

        this.progressBar = (ProgressBar)view;
        String fullscreenId = this.getString(R.string.fullscreenId);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad request has no extra targeting, and the load outcome goes to PracticeAdCallback,
        // built with this activity and 2.
        InterstitialAd.load(this, fullscreenId, adRequest, new PracticeAdCallback(this, 2));
    }
}
