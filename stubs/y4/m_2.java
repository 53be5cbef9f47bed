package y4;

import android.os.Parcelable;

// Stand-in for a Play services request object that is written to a Parcel.
public abstract class m_2 implements Parcelable {
}
