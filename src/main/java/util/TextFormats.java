/*
 * Formats a score line with US-locale digits. The percent uses integer division, so 2 of 3 shows
 * 66, not 67.
 */
package util;

import java.util.Locale;

/** Text shown for scores. */
public final class TextFormats {

    /** Fills template with correct, answered and the whole percent (0% when nothing is answered). */
    public static String formatScore(String template, int correct, int answered) {
        int percent = answered > 0 ? (correct * 100) / answered : 0;
        return String.format(Locale.US, template, correct, answered, percent);
    }
}
