package l4;

import com.google.android.gms.internal.ads.vm;

// Stand-in for the ads SDK's media view: w is its remote delegate (null when none).
public class d_2 {
    public vm w;
}
