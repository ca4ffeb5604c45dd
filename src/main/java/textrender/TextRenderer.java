/*
 * Pluggable text drawing step. In both implementations, render returns true only when it drew the
 * text itself.
 */
package textrender;

import app.gfx.Rect;
import app.gfx.TextAlign;
import app.gfx.TextFont;

import java.awt.Color;
import java.awt.Graphics2D;

public interface TextRenderer {
    public boolean render(Graphics2D graphics, Rect rect, String text, TextFont font, Color color, Color color2, TextAlign align, boolean flag, int y, int lineHeight);
}
