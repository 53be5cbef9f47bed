/*
 * Holds one topic's question map together with its exam size and time limit. The map is stored by
 * reference, so every holder of this set sees changes made to it.
 */
package quiz;

import java.util.HashMap;

import app.sellalin.ui.QuestionData;

/**
 * The questions of one topic, keyed 1..n, with the number of questions drawn for one exam and the
 * exam's time limit in minutes.
 */
public final class QuestionSet {
    public final int questionCount;
    public final int timeLimit;
    public final HashMap<Integer, QuestionData> questions;

    public QuestionSet(int questionCount, int timeLimit, HashMap<Integer, QuestionData> questions) {
        this.questionCount = questionCount;
        this.timeLimit = timeLimit;
        this.questions = questions;
    }
}
