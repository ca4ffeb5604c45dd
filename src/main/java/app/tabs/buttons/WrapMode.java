/*
 * Lists the three ways text may be broken into lines.
 */
package app.tabs.buttons;

public enum WrapMode {
    NO_WRAP, WRAP_ON_TEXT_LENGTH, WRAP_ON_NEWLINE_AND_TEXT_LENGTH
}
