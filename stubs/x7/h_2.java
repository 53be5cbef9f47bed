package x7;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// Stand-in for a library's daily counter: c the count key, d formats a time as its day.
public class h_2 {
    public static final d1.e_2 c = new d1.e_2("count");

    public String d(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
    }
}
