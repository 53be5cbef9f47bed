package i5;

// Stand-in for Play services' parcel helper constants.
public final class b_2 {
    public static final int a = 0;

    private b_2() {
    }
}
