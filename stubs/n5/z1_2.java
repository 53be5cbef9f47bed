package n5;

// Stand-in for the measurement SDK's consent parser: e maps one character to a consent state.
public final class z1_2 {
    private z1_2() {
    }

    public static w1_2 e(char c) {
        switch (c) {
            case '+':
                return w1_2.GRANTED;
            case '0':
                return w1_2.DENIED;
            default:
                return w1_2.UNINITIALIZED;
        }
    }
}
