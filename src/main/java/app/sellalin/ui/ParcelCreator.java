/*
 * One creator class serves three parcelable types picked by kind, and createFromParcel and
 * newArray branch on the same kind so both return that one type.
 */
package app.sellalin.ui;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of Incorrect (kind 19), OrderedQuestion (20) and TopicResult (21), reading
 * the fields in the order each writeToParcel writes them.
 */
@SuppressWarnings("rawtypes")
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 19:
                // Java evaluates arguments left to right, so the int is read before the string, in
                // the order written.
                return new Incorrect(parcel.readInt(), parcel.readString());
            case 20:
                return new OrderedQuestion(parcel.readInt(), parcel.readInt());
            // Every kind other than 19 and 20 builds a TopicResult, reading one int and then three
            // strings.
            default:
                return new TopicResult(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.kind) {
            case 19:
                return new Incorrect[size];
            case 20:
                return new OrderedQuestion[size];
            default:
                return new TopicResult[size];
        }
    }
}
