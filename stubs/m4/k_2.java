package m4;

import android.os.Bundle;

// Stand-in for the ads SDK's ad loader service: x its context, i4 starts a load of the given format.
public abstract class k_2 {
    public Object x;

    public abstract Load i4(Object context, Object a, String format, Object b, Object c, int d, Object e, Bundle extras, Object f);

    /** A started load: b yields the loaded ad. */
    public static final class Load {
        public final Result b;

        public Load(Result b) {
            this.b = b;
        }
    }

    /** d returns the loaded ad. */
    public interface Result {
        Object d();
    }
}
