/*
 * Names the four visual states a button can be drawn in.
 */
package app.tabs.buttons;

public enum ButtonState {
	NORMAL, PRESSED, ROLLOVER, SELECTED
}
