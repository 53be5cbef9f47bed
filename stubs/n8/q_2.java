package n8;

// Stand-in for the Kotlin Unit value under the obfuscated name the merged library code uses.
public final class q_2 {
    public static final Object a = kotlin.Unit.INSTANCE;

    private q_2() {
    }
}
