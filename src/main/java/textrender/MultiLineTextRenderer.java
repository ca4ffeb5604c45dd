/*
 * Splits text at line breaks for the aligned text drawing helper. render returns true when it has
 * drawn the text itself, and returns false without drawing anything when the text has no break.
 */
package textrender;

import app.gfx.Rect;
import app.gfx.TextAlign;
import app.gfx.TextFont;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Arrays;
import java.util.List;

public class MultiLineTextRenderer
implements TextRenderer {
    // Draws the text before the first line break, then the rest one line height lower.
    @Override
    public boolean render(Graphics2D graphics2D, Rect rect, String string, TextFont textFont, Color color, Color color2, TextAlign textAlign, boolean bl, int n, int n2) {
        // 10 is the newline character, and only the first break is split here. The remainder,
        // which may contain more breaks, goes back to drawAligned with this renderer, one line
        // height lower. E.g. "a\nb" at y 0 with line height 12 draws a at 0 and b at 12.
        int newlineIndex = string.indexOf(10);
        if (newlineIndex != -1) {
            app.gfx.TextRenderer.drawAligned(graphics2D, rect, string.substring(0, newlineIndex), textFont, color, color2, textAlign, bl, n, this);
            app.gfx.TextRenderer.drawAligned(graphics2D, rect, string.substring(newlineIndex + 1), textFont, color, color2, textAlign, bl, n + n2, this);
            return true;
        }
        return false;
    }

    /**
     * String.split drops trailing empty strings, so "a\n" gives one element, while an empty string
     * gives one empty element.
     */
    public static List splitLines(String string) {
        return Arrays.asList(string.split("\n"));
    }
}
