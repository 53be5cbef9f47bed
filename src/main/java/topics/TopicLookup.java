/*
 * Derives every topic's preference key names from one prefix table. prefix() guards the index,
 * forTopic() adds "MIXED_" and three suffixes, and getTopicKeys() builds a new map holding all
 * eight topics.
 */
package topics;

import app.sellalin.ui.TopicKeys;

import java.util.HashMap;
import java.util.Map;

/** The mixed-practice preference keys of each topic (0..7, the order of R.array.choices). */
public final class TopicLookup {
    private static final String[] PREFIXES = {"GEN", "COM", "AB", "H", "P", "DT", "TANKS", "SB"};

    /** The topic's key prefix; a topic outside 0..7 reads topic 0's. */
    static String prefix(int topic) {
        // Topic 3 gives "H"; both -1 and 8 give "GEN" instead of throwing.
        return PREFIXES[topic >= 0 && topic < PREFIXES.length ? topic : 0];
    }

    public static TopicKeys forTopic(int topic) {
        String prefix = "MIXED_" + prefix(topic);
        return new TopicKeys(prefix + "_ANSWERED", prefix + "_CORRECTLY", prefix + "_LAST_ID");
    }

    public static Map<Integer, TopicKeys> getTopicKeys() {
        Map<Integer, TopicKeys> keys = new HashMap<>();
        for (int topic = 0; topic < PREFIXES.length; topic++) {
            keys.put(topic, forTopic(topic));
        }
        return keys;
    }
}
