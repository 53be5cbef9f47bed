/*
 * Receives the number typed in the jump-to sheet, or null when the text is not an integer.
 */
package app.sellalin.ui;

public interface NumberSelectedCallback {
    void onNumberChosen(Integer number);
}
