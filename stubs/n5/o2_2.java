package n5;

import android.os.Bundle;
import android.util.Log;

// Stand-in for the measurement SDK's event logger: v its state (an n5.n1), u logs one event.
public class o2_2 {
    public Object v;

    public void u(String origin, String name, Bundle params, boolean a, boolean b, long timestampMillis) {
        Log.d("FA", origin + " " + name + " " + params + " at " + timestampMillis);
    }
}
