package z0;

import java.io.IOException;

// Stand-in for a data store's CorruptionException.
public class b_2 extends IOException {
}
