package app.sellalin.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.drarirel.android.app.sellalin.R;

/**
 * Sets the height of a bottom sheet's content to the parent height from the sheet's arguments
 * times a fraction resource, then removes itself from the root's layout listeners.
 * @param content ViewGroup that contains the content of the BottomSheet Fragment
 * @param sheet   BottomSheetDialogFragment being shown
 * @param root    root View of the BottomSheet view hierarchy
 */
public final class SheetHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final ViewGroup content;
    public final BottomSheetDialogFragment sheet;
    public final View root;

    public SheetHeightListener(final ViewGroup content, final BottomSheetDialogFragment sheet, final View root, final int mode) {
        super();
        this.mode = mode;
        this.content = content;
        this.sheet = sheet;
        this.root = root;
    }

    @Override
    public void onGlobalLayout() {
        // Mode 0 needs a StateBottomSheet and the "PARENT_HEIGHT_KEY" argument; any other mode
        // needs a SummaryHost and "parent_height". A mismatch throws ClassCastException.
        switch(this.mode) {
            case 0: {
                RecyclerView stateList = (RecyclerView) this.content;
                ViewGroup.LayoutParams layoutParams = stateList.getLayoutParams();
                StateBottomSheet stateSheet = (StateBottomSheet) this.sheet;
                Bundle arguments = stateSheet.getArguments();
                // getFraction with base 1 returns the plain fraction, and the cast truncates. For
                // example, 2000 × 0.6 gives 1200; missing arguments give height 0.
                layoutParams.height = (int)((float)
                        (arguments != null ? arguments.getInt("PARENT_HEIGHT_KEY") : 0) *
                        stateSheet.getResources().getFraction(R.fraction.state_list_height, 1, 1));
                stateList.setLayoutParams(layoutParams);
                // Removed after the first pass, so the height is set only once.
                this.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }

            default: {
                ViewGroup summaryContent = this.content;
                ViewGroup.LayoutParams layoutParams = summaryContent.getLayoutParams();
                SummaryHost summarySheet = (SummaryHost) this.sheet;
                Bundle arguments = summarySheet.getArguments();
                layoutParams.height = (int)((float)
                        (arguments != null ? arguments.getInt("parent_height") : 0) *
                        summarySheet.getResources().getFraction(R.fraction.summary_screen_height, 1, 1));
                summaryContent.setLayoutParams(layoutParams);
                this.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            }
        }
    }
}
