package d1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for a data store's mutable preferences: a the map, a() a copy of it, b checks, c sets.
public final class b_2 {
    public final Map a = new LinkedHashMap();

    public Map a() {
        return Collections.unmodifiableMap(new LinkedHashMap(a));
    }

    /** Checks that the preferences may still change; nothing freezes this stand-in. */
    public void b() {
    }

    public void c(e_2 key, Object value) {
        b();
        a.put(key, value);
    }
}
