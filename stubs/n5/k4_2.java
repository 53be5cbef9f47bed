package n5;

import android.os.Bundle;

// Stand-in for a measurement SDK callback that receives an error report.
public interface k4_2 {
    void c(String str, Bundle bundle, String name);
}
