package app.sellalin.ui;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import c9.i;
import j9.l_2;
import w5.g_2;

public final class JumpToEditorActionListener implements TextView.OnEditorActionListener {
    public final JumpToQuestionSheet sheet;

    public JumpToEditorActionListener(JumpToQuestionSheet jumpToQuestionSheet) {
        this.sheet = jumpToQuestionSheet;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        JumpToQuestionSheet jumpToQuestionSheet = this.sheet;
        // 6 is EditorInfo.IME_ACTION_DONE. Only Done parses the input and reports the number.
        if (actionId == 6) {
            Integer number = l_2.N(String.valueOf(((AppCompatEditText) textView).getText()));
            NumberSelectedCallback numberSelectedCallback = jumpToQuestionSheet.callback;
            // The callback is set when the sheet attaches. If it is missing, this throws.
            if (numberSelectedCallback != null) {
                numberSelectedCallback.onNumberChosen(number);
                Dialog dialog = jumpToQuestionSheet.z0;
                if (dialog != null) {
                    if (dialog instanceof g_2) {
                        boolean unused = ((g_2) dialog).i().I;
                    }
                    jumpToQuestionSheet.H(false, false);
                } else {
                    jumpToQuestionSheet.H(false, false);
                }
            } else {
                i.d("callback");
                throw null;
            }
        }
        // Any editor action closes the sheet. Returning false leaves the event unconsumed, so
        // default handling still runs.
        Dialog dialog2 = jumpToQuestionSheet.z0;
        if (dialog2 != null) {
            if (dialog2 instanceof g_2) {
                boolean unused2 = ((g_2) dialog2).i().I;
            }
            jumpToQuestionSheet.H(false, false);
            return false;
        }
        jumpToQuestionSheet.H(false, false);
        return false;
    }
}
