package a7;

// Stand-in for a Kotlin check helper: s throws IllegalArgumentException naming the element.
public final class t_2 {
    private t_2() {
    }

    public static void s(Object element, String message) {
        throw new IllegalArgumentException(message + element);
    }
}
