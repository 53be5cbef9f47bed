/*
 * Builds the score summary sheet from its argument Bundle. It formats the all-time and session
 * scores with string templates, shows the study time, and lists incorrect answers through
 * SummaryAdapter when that list is non-empty. Setting the content height is left to a
 * SheetHeightListener, and the reset button gets a ResetSessionListener that is given the sheet,
 * the three text views and the root view. onAttach stores the host activity, which must be a
 * PracticeModeActivity.
 */
package app.sellalin.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.drarirel.android.app.sellalin.PracticeModeActivity;
import com.drarirel.android.app.sellalin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Bottom sheet that shows the all-time and session scores, the study time and the list of
 * incorrectly answered questions.
 */
public final class SummaryHost extends BottomSheetDialogFragment {
    /**
     * Set in onAttach, which runs before onCreateView.
     */
    public PracticeModeActivity practiceActivity;
    public ArrayList incorrectList;
    /**
     * Stays null when the incorrect list is missing or empty.
     */
    public SummaryAdapter summaryAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View sheetView = inflater.inflate(R.layout.practice_score_bottom_sheet, container, false);
        ViewGroup summaryContent = sheetView.findViewById(R.id.summary_content);
        ViewTreeObserver viewTreeObserver = summaryContent.getViewTreeObserver();
        // Set the content height once the sheet is laid out
        viewTreeObserver.addOnGlobalLayoutListener(new SheetHeightListener(summaryContent, this, sheetView, 1));
        TextView allTimeScoreText = sheetView.findViewById(R.id.summary_alltime_score);
        Bundle arguments = this.getArguments();
        // Each key is looked up with a null default, so missing arguments pass null into the
        // template.
        String allTimeRatio = (arguments != null) ? arguments.getString("all_time_ratio", null) : null;
        String allTimePct = (arguments != null) ? arguments.getString("all_time_pct", null) : null;
        allTimeScoreText.setText(String.format(Locale.US, getString(R.string.alltime_score_template), Arrays.copyOf(new Object[]{allTimeRatio, allTimePct}, 2)));
        TextView sessionScoreText = sheetView.findViewById(R.id.summary_session_score);
        Bundle arguments1 = this.getArguments();
        String sessionRatio = (arguments1 != null) ? arguments1.getString("session_ratio", null) : null;
        Bundle arguments2 = this.getArguments();
        String sessionPct = (arguments2 != null) ? arguments2.getString("session_pct", null) : null;
        sessionScoreText.setText(String.format(Locale.US, getString(R.string.session_score_template), Arrays.copyOf(new Object[]{sessionRatio, sessionPct}, 2)));
        TextView minutesText = sheetView.findViewById(R.id.summary_study_time);
        Bundle arguments3 = this.getArguments();
        String studyTime = (arguments3 != null) ? arguments3.getString("study_time", null) : null;
        minutesText.setText(studyTime);
        Bundle arguments4 = this.getArguments();
        // The list must have been stored as a parcelable array list under this key.
        this.incorrectList = (arguments4 != null) ? arguments4.getParcelableArrayList("incorrect_list") : null;
        // When the list is null or empty, the empty message stays visible and the RecyclerView
        // gets no adapter.
        if (this.incorrectList != null && !this.incorrectList.isEmpty()) {
            TextView emptyMessage = sheetView.findViewById(R.id.summary_empty_message);
            emptyMessage.setVisibility(View.GONE);
            RecyclerView recyclerView = sheetView.findViewById(R.id.summary_recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
            SummaryAdapter adapter = new SummaryAdapter(this.incorrectList);
            recyclerView.setAdapter(adapter);
            this.summaryAdapter = adapter;
        }
        Button clearStatsButton = sheetView.findViewById(R.id.clear_stats_button);
        clearStatsButton.setOnClickListener(new ResetSessionListener(this, sessionScoreText, allTimeScoreText, minutesText, sheetView));
        Dialog dialog = this.getDialog();
        // instanceof is also false for a null dialog, so a missing dialog skips the state change.
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            BottomSheetBehavior sheetBehavior = sheetDialog.getBehavior();
            if (sheetBehavior != null) {
                // Opens the sheet fully expanded instead of at its peek height.
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
        return sheetView;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the sheet is attached to any other activity type.
        this.practiceActivity = (PracticeModeActivity) context;
    }
}
