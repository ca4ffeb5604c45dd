/*
 * Draws a check box as one of two prebuilt images, chosen from the selection state, and paints its
 * label text on top. The text node is kept in step with setText, so the painted label matches the
 * component's text.
 */
package app.tabs.buttons;

import app.gfx.ImageElement;
import app.gfx.TextNode;
import app.gfx.TextRenderer;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JCheckBox;

public class ImageCheckBox extends JCheckBox {
    private final ImageElement selectedImage;
    private final ImageElement unselectedImage;
    private TextNode label;

    public ImageCheckBox(
            final ImageElement selectedImage,
            final ImageElement unselectedImage,
            final TextNode label) {
        this.selectedImage = selectedImage;
        this.unselectedImage = unselectedImage;
        this.label = label;
        this.setOpaque(false);
    }

    @Override
    public void setText(final String text) {
        // The node is replaced before the superclass call, so the next paint uses the new text.
        label = label.withText(text);
        super.setText(text);
    }

    /**
     * Renders the check box using the supplied images. Performs no scaling.
     * <p/>
     * Can throw if no images have been set.
     */
    @Override
    protected void paintComponent(final Graphics g) {
        TextRenderer.applyQualityHints((Graphics2D) g);
        // Draws the image at its own stored position rather than the component origin, and skips
        // the default check-box painting.
        final ImageElement image = getCurrentImage();
        g.drawImage(image.getImage(), image.getPosition().getRoundedX(), image
                .getPosition().getRoundedY(), this);
        TextPainter.paintText((Graphics2D) g, label);
    }

    protected ImageElement getCurrentImage() {
        if (this.getModel().isSelected()) {
            return selectedImage;
        } else {
            return unselectedImage;
        }
    }
}
