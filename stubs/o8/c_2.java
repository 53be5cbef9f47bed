package o8;

import java.util.AbstractCollection;

// Stand-in for Kotlin's AbstractCollection.
public abstract class c_2 extends AbstractCollection {
}
