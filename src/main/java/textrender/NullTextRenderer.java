/*
 * Renderer that never draws anything: render always returns false, just as MultiLineTextRenderer
 * does when the text has no break.
 */
package textrender;

import app.gfx.Rect;
import app.gfx.TextAlign;
import app.gfx.TextFont;

import java.awt.Color;
import java.awt.Graphics2D;

public class NullTextRenderer
implements TextRenderer {
    @Override
    public boolean render(Graphics2D graphics2D, Rect rect, String string, TextFont textFont, Color color, Color color2, TextAlign textAlign, boolean bl, int n, int n2) {
        return false;
    }
}
