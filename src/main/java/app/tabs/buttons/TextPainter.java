/*
 * Draws a text node into a graphics context: sets the node's opacity as the drawing alpha, then
 * draws its text aligned in its bounds with its text and outline colors and its style's font.
 */
package app.tabs.buttons;

import java.awt.Color;
import java.awt.Graphics2D;

import app.gfx.Rect;
import app.gfx.TextFont;
import app.gfx.TextNode;
import app.gfx.TextRenderer;

/**
 * Paints a text node with its opacity, colors and alignment.
 */
public class TextPainter
{
    public static void paintText(Graphics2D g, TextNode caption)
    {
        Rect box = caption.getBounds();
        Color color = caption.getTextColor();
        Color outline = caption.getOutlineColor();
        TextFont font = caption.getStyle().getFont();
        TextRenderer.setAlpha(g, caption.getOpacity());
        TextRenderer.drawAligned(g, box, caption.getText(), font, color, outline, caption.getStyle().getAlign());
    }
}
