package topics;

import app.sellalin.ui.StatsKeys;

/** The exam statistics preference keys of each topic (0..7; any other position reads topic 0's). */
public final class StatsLookup {
    private static final String[] PREFIXES = {"GEN", "COM", "AB", "H", "P", "DT", "TANKS", "SB"};

    public static StatsKeys forTopic(int topic) {
        String prefix = PREFIXES[topic >= 0 && topic < PREFIXES.length ? topic : 0] + "_EXAM";
        return new StatsKeys(prefix + "_SCORE_SUM", prefix + "_ATTEMPTS", prefix + "_TIME");
    }
}
