package o;

// Stand-in for AppCompat's ListPopupWindow: x is its drop-down list (null until shown).
public class d2_2 {
    public r1_2 x;
}
