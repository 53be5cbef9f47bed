/*
 * Three theme choices, used to pick which theme label text is shown.
 */
package app.sellalin.ui;

public enum ThemeMode {
    LIGHT, DARK, SYSTEM;
}
