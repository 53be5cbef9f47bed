/*
 * Builds a topic's exam-stat keys from TopicLookup's prefix plus "_EXAM". For topic 2 they are
 * AB_EXAM_SCORE_SUM, AB_EXAM_ATTEMPTS and AB_EXAM_TIME.
 */
package topics;

import app.sellalin.ui.StatsKeys;

/** The exam statistics preference keys of each topic (0..7; any other position reads topic 0's). */
public final class StatsLookup {
    public static StatsKeys forTopic(int topic) {
        String prefix = TopicLookup.prefix(topic) + "_EXAM";
        return new StatsKeys(prefix + "_SCORE_SUM", prefix + "_ATTEMPTS", prefix + "_TIME");
    }
}
