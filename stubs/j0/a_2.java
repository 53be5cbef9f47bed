package j0;

// Stand-in for a colour helper: d puts alpha into the colour's alpha byte.
public final class a_2 {
    private a_2() {
    }

    public static int d(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
