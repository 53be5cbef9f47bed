package d1;

// Stand-in for a preferences data store key.
public final class e_2 {
    public final String a;

    public e_2(String a) {
        this.a = a;
    }
}
