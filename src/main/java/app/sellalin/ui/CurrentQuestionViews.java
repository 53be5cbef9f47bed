/*
 * Value holder that bundles a question's text view, its radio group and three option buttons so
 * they travel together as one object. Equality, hashing and the string form all cover the same
 * five fields. Equals calls equals on each field directly, so every view passed in must be
 * non-null.
 */
package app.sellalin.ui;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public final class CurrentQuestionViews {
    public final TextView question;
    public final RadioGroup options;
    public final RadioButton option1;
    public final RadioButton option2;
    public final RadioButton option3;

    public CurrentQuestionViews(TextView question, RadioGroup options, RadioButton option1, RadioButton option2, RadioButton option3) {
        this.question = question;
        this.options = options;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentQuestionViews)) {
            return false;
        }
        CurrentQuestionViews views = (CurrentQuestionViews) other;
        // Android views inherit identity equality, so two holders are equal only when they wrap
        // the very same view instances.
        return question.equals(views.question) && options.equals(views.options) && option1.equals(views.option1)
                && option2.equals(views.option2) && option3.equals(views.option3);
    }

    @Override
    public int hashCode() {
        // In field order, each field's hash is added to the running value, which is then
        // multiplied by 31. option3's hash is added last without a final multiply.
        int result = question.hashCode() * 31;
        result = (options.hashCode() + result) * 31;
        result = (option1.hashCode() + result) * 31;
        result = (option2.hashCode() + result) * 31;
        return option3.hashCode() + result;
    }

    @Override
    public String toString() {
        return "CurrentQuestionViews(question=" + question + ", options=" + options + ", option1=" + option1
                + ", option2=" + option2 + ", option3=" + option3 + ")";
    }
}
