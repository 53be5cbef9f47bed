/*
 * Immutable value built by QuestionBank from one row of its tables and looked up by key in a
 * question set.
 */
package app.sellalin.ui;

/**
 * One question of the bank: its key (1..n within its set) and the string resource ids of the
 * question, its three answers and the correct one, which equals one of the three.
 */
public final class QuestionData {
    public final int key;
    public final int questionText;
    public final int firstAnswer;
    public final int secondAnswer;
    public final int thirdAnswer;
    /**
     * ScreenClickListener grades an answer by comparing the chosen button's text with the string
     * this id resolves to.
     */
    public final int correctAnswer;

    public QuestionData(int key, int questionText, int firstAnswer, int secondAnswer, int thirdAnswer, int correctAnswer) {
        this.key = key;
        this.questionText = questionText;
        this.firstAnswer = firstAnswer;
        this.secondAnswer = secondAnswer;
        this.thirdAnswer = thirdAnswer;
        this.correctAnswer = correctAnswer;
    }
}
