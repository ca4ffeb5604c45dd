/*
 * Measures a text button's current text in the font of the button's current background style, and
 * returns the text's width and height as the size.
 */
package app.tabs.buttons;

import java.awt.Dimension;
import java.awt.Graphics2D;

import app.gfx.Style2;
import app.gfx.TextRenderer;

public class TextFieldSizer implements SizeProvider {
    private final TextImageButton textButton;

    public TextFieldSizer(final TextImageButton textButton) {
        super();
        this.textButton = textButton;
    }

    public Dimension computeSize() {
        final String text = this.textButton.getText();
        final Style2 style = this.textButton.currentBackground();
        // getGraphics returns null while the button is not displayable, and that null is then
        // passed to the measuring calls.
        final Graphics2D g = (Graphics2D) this.textButton.getGraphics();
        final int width = TextRenderer.measureWidth(text, g, style.getFont().getFont());
        final int height = TextRenderer.measureHeight(text, g, style.getFont().getFont());
        return new Dimension(width, height);
    }
}
