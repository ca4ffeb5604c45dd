/*
 * Names three background drawing styles: normal, horizontal scaling and tiling.
 */
package app.tabs.buttons;

public enum BackgroundStyle {
	NORMAL,
	SCALE_HORIZONTALLY,
	TILE;
}
