/*
 * Handles the editor action of the jump-to input inside the sheet. When the action is Done, it
 * parses the typed text as an integer and hands it to the sheet's callback. On every action it
 * then dismisses the sheet and returns false. The callback must already be set by the sheet's
 * onAttach, or a Kotlin uninitialized-property exception is thrown.
 */
package app.sellalin.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class JumpToEditorActionListener implements TextView.OnEditorActionListener {
    /**
     * The sheet whose callback receives the number and which is dismissed after any editor action.
     */
    public final JumpToQuestionSheet sheet;

    public JumpToEditorActionListener(JumpToQuestionSheet jumpToQuestionSheet) {
        this.sheet = jumpToQuestionSheet;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        JumpToQuestionSheet jumpToQuestionSheet = this.sheet;
        // Only Done parses the input and reports the number.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // toIntOrNull gives null for empty or non-numeric text, so "12" yields 12 but "" or
            // "1a" yields null, and the callback must accept null; the cast requires the action to
            // come from an AppCompatEditText.
            Integer number = StringsKt.toIntOrNull(String.valueOf(((AppCompatEditText) textView).getText()));
            NumberSelectedCallback numberSelectedCallback = jumpToQuestionSheet.callback;
            if (numberSelectedCallback != null) {
                numberSelectedCallback.onNumberChosen(number);
                Dialog dialog = jumpToQuestionSheet.getDialog();
                if (dialog != null) {
                    jumpToQuestionSheet.dismiss();
                } else {
                    jumpToQuestionSheet.dismiss();
                }
            } else {
                // Reached when callback is still null because onAttach has not run, so the press
                // fails loudly instead of dropping the number.
                Intrinsics.throwUninitializedPropertyAccessException("callback");
                throw null;
            }
        }
        // Reached for every action, including Done after the callback ran; returning false reports
        // the action as not consumed.
        Dialog dialog2 = jumpToQuestionSheet.getDialog();
        if (dialog2 != null) {
            jumpToQuestionSheet.dismiss();
            return false;
        }
        jumpToQuestionSheet.dismiss();
        return false;
    }
}
