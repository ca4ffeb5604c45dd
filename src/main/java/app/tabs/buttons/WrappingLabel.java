/*
 * Paints its own text through TextRenderer into an image cached at component size, then draws that
 * image with the style's opacity. Each setBounds resets the style's bounds to the component size.
 * The wrap mode chooses aligned drawing, wrapping by length, or wrapping on newlines and length.
 * Text and size changes drop the cache.
 */
package app.tabs.buttons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;

import app.gfx.Rect;
import app.gfx.TextFont;
import app.gfx.TextNode;
import app.gfx.TextRenderer;

/**
 * Label that paints its text itself into a cached image, either aligned without wrapping or wrapped on text length
 * or on newlines.
 */
public class WrappingLabel extends JLabel
{
    private TextNode textStyle;

    private WrapMode wrapMode = WrapMode.NO_WRAP;

    private BufferedImage cachedImage;

    public WrappingLabel(TextNode defaultStyle)
    {
        textStyle = defaultStyle;

        // Without a style the label starts white and empty.
        setForeground(textStyle == null ? Color.WHITE : textStyle.getTextColor());
        setText(textStyle == null ? "" : textStyle.getText());
        if (textStyle != null)
        {
            setFont(textStyle.getStyle().getFont().getFont());

            setHorizontalAlignment(textStyle.getStyle().getAlign().getHorizontalGroup());
            setVerticalAlignment(textStyle.getStyle().getAlign().getVerticalGroup());
        }
    }

    public void setText(String text)
    {
        // Null or unchanged text is ignored and keeps the cached image.
        if (text == null || text.equals(getText()))
        {
            return;
        }
        if (textStyle != null)
        {
            textStyle = textStyle.withText(text);
        }
        cachedImage = null;
        super.setText(text);
    }

    public void setBounds(int x, int y, int width, int height)
    {
        resizeStyle(x, y, width, height);
        super.setBounds(x, y, width, height);
    }

    public void setBounds(Rectangle rect)
    {
        resizeStyle(rect.x, rect.y, rect.width, rect.height);
        super.setBounds(rect);
    }

    public void setWrapping(boolean b)
    {
        // Changing the wrap mode does not drop the cache, so a new mode shows only after the next
        // text or size change.
        if (b)
        {
            wrapMode = WrapMode.WRAP_ON_TEXT_LENGTH;
        } else
        {
            wrapMode = WrapMode.NO_WRAP;
        }
    }

    public void setWrapOnNewline()
    {
        wrapMode = WrapMode.WRAP_ON_NEWLINE_AND_TEXT_LENGTH;
    }

    private void resizeStyle(int x, int y, int width, int height)
    {
        // The bounds start at 0, 0 because text is drawn in the label's own coordinates; x and y
        // are ignored.
        textStyle = textStyle.withBounds(0, 0, width, height);
        cachedImage = null;
    }

    @Override
    protected void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        TextRenderer.applyQualityHints(g2);
        // Opacity is applied when the cached image is drawn, not baked into it.
        TextRenderer.setAlpha(g2, textStyle.getOpacity());

        if (cachedImage == null)
        {
            renderText(wrapMode);
        }
        g2.drawImage(cachedImage, 0, 0, this);
    }

    private void renderText(WrapMode mode)
    {
        // Needs a non-zero size, because BufferedImage rejects zero dimensions.
        cachedImage = new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_4BYTE_ABGR);
        Graphics2D graphics = (Graphics2D) cachedImage.getGraphics();

        TextRenderer.applyQualityHints(graphics);

        Rect bounds = new Rect(0, 0, getWidth(), getHeight());
        // Uses the label's current font with the style's antialias flag, so setFont affects the
        // first two modes; newline wrapping uses the style's own font.
        TextFont font = new TextFont(getFont(), textStyle.getStyle().getFont().isAntialiased());

        switch (mode)
        {
        case WRAP_ON_TEXT_LENGTH:
            TextRenderer.drawText(graphics, bounds, getText(), font, textStyle.getTextColor(), textStyle.getOutlineColor());
            break;
        case NO_WRAP:
            // Only the unwrapped mode applies the style's alignment.
            TextRenderer.drawAligned(graphics, bounds, getText(), font, textStyle.getTextColor(),
                    textStyle.getOutlineColor(), textStyle.getStyle().getAlign());
            break;
        case WRAP_ON_NEWLINE_AND_TEXT_LENGTH:
            TextRenderer.drawWrappedText(graphics, bounds, getText(), textStyle.getStyle().getFont(),
                    textStyle.getTextColor(), textStyle.getOutlineColor());
            break;
        }
    }
}
