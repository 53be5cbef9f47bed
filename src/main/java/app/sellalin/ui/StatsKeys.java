/*
 * Immutable holder of three preference key names for a topic's statistics: average score, attempts
 * and average time. It has value equality over all three. The constructor takes score, attempts
 * and time, which is not the order the fields are declared in.
 */
package app.sellalin.ui;

public final class StatsKeys {
    public final String avgScoreKey;
    public final String avgTimeKey;
    public final String attemptsKey;

    public StatsKeys(String avgScoreKey, String attemptsKey, String avgTimeKey) {
        this.avgScoreKey = avgScoreKey;
        this.attemptsKey = attemptsKey;
        this.avgTimeKey = avgTimeKey;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StatsKeys) {
                StatsKeys statsKeys = (StatsKeys) obj;
                // All three keys must be non-null, because equals and hashCode call methods on
                // them and would throw NullPointerException.
                if (this.avgScoreKey.equals(statsKeys.avgScoreKey) && this.attemptsKey.equals(statsKeys.attemptsKey) && this.avgTimeKey.equals(statsKeys.avgTimeKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the keys as ((score*31)+attempts)*31+time, using each string's hash.
        return this.avgTimeKey.hashCode() + ((this.attemptsKey.hashCode() + (this.avgScoreKey.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with "Keys(" rather than the class name.
        sb.append("Keys(avgScoreKey=");
        sb.append(this.avgScoreKey);
        sb.append(", attemptsKey=");
        sb.append(this.attemptsKey);
        sb.append(", avgTimeKey=");
        sb.append(this.avgTimeKey);
        sb.append(")");
        return sb.toString();
    }
}
