package com.drarirel.android.app.sellalin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import h.BaseActivity;

import h4.FullscreenAdLoader;

import java.util.ArrayList;

import app.sellalin.ui.PracticeAdCallback;

import w3.LoadRequest;
import w3.RequestConfig;

public final class PracticeModeAdActivity extends BaseActivity {

    public ProgressBar progressBar;

    /**
     * Forwards the finished session's extras to the results screen, then finishes so Back does not
     * return to the ad screen. Missing extras arrive as 0 or false, and wrongAnswers is null if it
     * was never put.
     */
    public static final void launchExamResults(PracticeModeAdActivity activity) {
        long timeStart = activity.getIntent().getLongExtra("timeStart", 0L);
        long timeCompletion = activity.getIntent().getLongExtra("timeCompletion", 0L);
        int resultTopic = activity.getIntent().getIntExtra("resultTopic", 0);
        ArrayList wrongAnswers = activity.getIntent().getParcelableArrayListExtra("wrongAnswers");
        int questionsAnswered = activity.getIntent().getIntExtra("questionsAnswered", 0);
        boolean langKey = activity.getIntent().getBooleanExtra("langKey", false);
        // isSubKey is always false on this path, whatever the incoming intent holds.
        Intent intent = (new Intent((Context)activity, ExamResultsActivity.class)).putExtra("timeStart", timeStart).putExtra("timeCompletion", timeCompletion).putExtra("resultTopic", resultTopic).putExtra("questionsAnswered", questionsAnswered).putParcelableArrayListExtra("wrongAnswers", (ArrayList)wrongAnswers).putExtra("isSubKey", false).putExtra("langKey", langKey);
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
        // Starts the fullscreen ad load as soon as the layout is shown; the callback receives this
        // activity.
        RequestConfig requestConfig = new RequestConfig(3);
        LoadRequest adRequest = new LoadRequest(requestConfig);
        FullscreenAdLoader.load((Context)this, fullscreenId, adRequest, new PracticeAdCallback(this, 2));
    }
}
