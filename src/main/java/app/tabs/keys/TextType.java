/*
 * Pairs an AWT Font with whether text drawn in it uses anti-aliasing.
 */
package app.tabs.keys;

import java.awt.Font;

public class TextType {
    public Font font;
    public boolean antiAlias;

    public TextType(Font font, boolean antiAlias) {
        this.font = font;
        this.antiAlias = antiAlias;
    }
}
