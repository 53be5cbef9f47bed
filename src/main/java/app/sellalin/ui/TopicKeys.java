/*
 * Immutable holder of three preference key names for one topic: answered count, correct count and
 * last question id. TopicLookup.forTopic returns one, and MixedPracticeClickListener reads and
 * writes counters under these keys. Equality and hash use all three keys.
 */
package app.sellalin.ui;

public final class TopicKeys {
    public final String answered;
    public final String correctly;
    public final String lastId;

    public TopicKeys(String answered, String correctly, String lastId) {
        this.answered = answered;
        this.correctly = correctly;
        this.lastId = lastId;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TopicKeys) {
                TopicKeys topicKeys = (TopicKeys) obj;
                // All three keys must be non-null, because the comparison calls equals on them
                // directly.
                if (this.answered.equals(topicKeys.answered) && this.correctly.equals(topicKeys.correctly) && this.lastId.equals(topicKeys.lastId)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the keys as ((answered*31)+correctly)*31+lastId, using each string's hash.
        return this.lastId.hashCode() + ((this.correctly.hashCode() + (this.answered.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TopicKeys(answered=");
        sb.append(this.answered);
        sb.append(", correctly=");
        sb.append(this.correctly);
        sb.append(", lastId=");
        sb.append(this.lastId);
        sb.append(")");
        return sb.toString();
    }
}
