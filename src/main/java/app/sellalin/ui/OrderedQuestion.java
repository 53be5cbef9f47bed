/*
 * Immutable pair of a question key and a question number, with value equality over both fields. It
 * is parcelable, so it can travel in bundles and intents. writeToParcel writes the two ints in
 * field order, and CREATOR must read them back in that same order.
 */
package app.sellalin.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class OrderedQuestion implements Parcelable {
    public static final Parcelable.Creator<OrderedQuestion> CREATOR = new ParcelCreator(20);
    public final int questionKey;
    /**
     * Stored alongside questionKey; the two fields together decide equality and the hash.
     */
    public final int questionNumber;

    public OrderedQuestion(int questionKey, int questionNumber) {
        this.questionKey = questionKey;
        this.questionNumber = questionNumber;
    }

    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderedQuestion)) {
            return false;
        }
        OrderedQuestion orderedQuestion = (OrderedQuestion) obj;
        if (this.questionKey != orderedQuestion.questionKey) {
            return false;
        }
        return this.questionNumber == orderedQuestion.questionNumber;
    }

    public final int hashCode() {
        // Combines both fields with a factor of 31, so key 2 and number 5 give 2*31+5 = 67; equal
        // objects always get equal hashes.
        return (this.questionKey * 31) + this.questionNumber;
    }

    public final String toString() {
        return "OrderedQuestion(questionKey=" + this.questionKey + ", questionNumber=" + this.questionNumber + ")";
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Written as questionKey then questionNumber; reading them in another order would swap the
        // fields.
        parcel.writeInt(this.questionKey);
        parcel.writeInt(this.questionNumber);
    }
}
