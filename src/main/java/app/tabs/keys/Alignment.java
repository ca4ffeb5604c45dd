/*
 * Text placement for TextWidget.align, read by exact constant name.
 */
package app.tabs.keys;

public enum Alignment {
    LEFT, CENTER, RIGHT, TOP, BOTTOM, TOP_RIGHT, TOP_LEFT, BOTTOM_LEFT, BOTTOM_RIGHT
}
