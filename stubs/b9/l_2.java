package b9;

// Stand-in for Kotlin's Function1 under the obfuscated name the merged library code uses.
public interface l_2 extends kotlin.jvm.functions.Function1 {
    Object h(Object o);

    default Object invoke(Object o) {
        return h(o);
    }
}
