/*
 * Parcelable result for a topic: a section id, a title, content text and a result key. It defines
 * no equals, so two instances compare by identity. writeToParcel writes the int and then the three
 * strings, and CREATOR must read them back in that order.
 */
package app.sellalin.ui;

import android.os.Parcel;
import android.os.Parcelable;

public final class TopicResult implements Parcelable {
    public static final Parcelable.Creator<TopicResult> CREATOR = new ParcelCreator(21);
    public final String contentText;
    public final int sectionId;
    public final String titleText;
    public final String resultKey;

    public TopicResult(int sectionId, String titleText, String contentText, String resultKey) {
        this.sectionId = sectionId;
        this.titleText = titleText;
        this.contentText = contentText;
        this.resultKey = resultKey;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // The order is sectionId, titleText, contentText, resultKey, which differs from the field
        // declaration order.
        parcel.writeInt(this.sectionId);
        parcel.writeString(this.titleText);
        parcel.writeString(this.contentText);
        parcel.writeString(this.resultKey);
    }
}
