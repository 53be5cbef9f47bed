/*
 * Parcelable record of a wrongly answered question, holding its id and the answer that was chosen.
 * writeToParcel writes the id first and then the answer string, so reading it back from the parcel
 * must follow that same order.
 */
package app.sellalin.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class Incorrect implements Parcelable {
    public static final Creator<Incorrect> CREATOR = new ParcelCreator(19);
    public final int questionId;
    public final String selectedAnswer;

    public Incorrect(int questionId, String selectedAnswer) {
        this.questionId = questionId;
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Incorrect)) {
            return false;
        }
        Incorrect incorrect = (Incorrect) other;
        if (this.questionId != incorrect.questionId) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.selectedAnswer, incorrect.selectedAnswer);
    }

    @Override
    public int hashCode() {
        // The hash is the answer's hash plus 31 times the id. For example, id 2 with an answer
        // hashing to 5 gives 5 + 62 = 67.
        return this.selectedAnswer.hashCode() + (this.questionId * 31);
    }

    @Override
    public String toString() {
        return "Incorrect(questionId=" + this.questionId + ", selectedAnswer=" + this.selectedAnswer + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.questionId);
        out.writeString(this.selectedAnswer);
    }
}
