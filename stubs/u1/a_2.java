package u1;

// Stand-in for a string helper: m appends both texts to the builder and returns its string.
public final class a_2 {
    private a_2() {
    }

    public static String m(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }
}
