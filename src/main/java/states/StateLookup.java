/*
 * Maps a spinner position to a State with a switch. Only positions 4 and 31 have their own State;
 * every other position, including -1, falls back to OTHER.
 */
package states;

import app.sellalin.ui.State;

/** Turns a position in R.array.states (alphabetical, -1 for none) into the State its questions follow. */
public final class StateLookup {
    public static final int CALIFORNIA_POSITION = 4;
    public static final int NEW_YORK_POSITION = 31;

    public static State fromPosition(int position) {
        switch (position) {
            case CALIFORNIA_POSITION:
                return State.CALIFORNIA;
            case NEW_YORK_POSITION:
                return State.NEW_YORK;
            default:
                return State.OTHER;
        }
    }
}
