package h1;

import android.widget.TextView;

// Stand-in for a library helper attached to one TextView.
public final class h_2 {
    public final TextView a;

    public h_2(TextView a) {
        this.a = a;
    }
}
