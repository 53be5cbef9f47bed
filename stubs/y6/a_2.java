package y6;

import java.util.Collections;
import java.util.Set;

// Stand-in for an analytics connector's lists: c blocked origins, b blocked events, d reserved keys (all empty here).
public final class a_2 {
    public static final Set c = Collections.emptySet();
    public static final Set b = Collections.emptySet();
    public static final t6.h_2 d = new t6.h_2(new Object[0]);

    private a_2() {
    }
}
