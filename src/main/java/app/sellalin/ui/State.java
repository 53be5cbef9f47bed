package app.sellalin.ui;

public enum State {
    CALIFORNIA,
    NEW_YORK,
    OTHER;

    /**
     * ResultClickListener turns the saved state position, possibly -1, into a State through
     * m6.f_2.c.
     */
    public static final m6.f_2 LOOKUP = new m6.f_2(17);
}
