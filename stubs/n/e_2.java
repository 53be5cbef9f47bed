package n;

// Stand-in for the cascading menu popup's shown-menu entry: b is its menu.
public final class e_2 {
    public final l_2 b;

    public e_2(l_2 b) {
        this.b = b;
    }
}
