/*
 * Pairs a graphics style with a color. There are no setters, and both values are returned exactly
 * as given.
 */
package app.tabs.buttons;

import java.awt.Color;

import app.gfx.Style2;

public class StyledColor {
    private Style2 style;
    private Color color;

    public StyledColor(final Style2 style, final Color color) {
        super();
        this.style = style;
        this.color = color;
    }

    public Style2 getStyle() {
        return this.style;
    }

    public Color getColor() {
        return this.color;
    }
}
