/*
 * The two primary-button choices: stand pat, or discard the selected cards.
 */
package app.actionpanel;

public enum ActionMode {
    STAND, DISCARD
}
