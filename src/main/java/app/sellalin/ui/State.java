package app.sellalin.ui;

public enum State {
    CALIFORNIA,
    NEW_YORK,
    OTHER;

    /**
     * ResultClickListener turns the saved state position, possibly -1, into a State through
     * StateLookup.fromPosition.
     */
    public static final states.StateLookup LOOKUP = new states.StateLookup();
}
