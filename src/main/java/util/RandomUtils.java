/*
 * Picks distinct random values: it lists from..to, shuffles the whole list and keeps the first
 * count entries, so no value repeats.
 */
package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Random picks for question and answer order. */
public final class RandomUtils {

    /** Returns count distinct ints from from..to (inclusive) in random order. */
    public static int[] pickRandomIndices(int from, int to, int count) {
        List<Integer> range = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            range.add(i);
        }
        Collections.shuffle(range);
        // A count larger than the range is cut to the range size, so 1..5 with count 8 yields 5
        // ints; count 0, or from greater than to, gives an empty array.
        int[] picked = new int[Math.min(count, range.size())];
        for (int i = 0; i < picked.length; i++) {
            picked[i] = range.get(i);
        }
        return picked;
    }
}
