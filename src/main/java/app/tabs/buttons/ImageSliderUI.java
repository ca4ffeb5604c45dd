/*
 * Replaces the slider's thumb with a fixed image. The thumb size is the image's own size, the
 * image is drawn at the thumb rectangle's top-left corner, and no focus outline is painted.
 */
package app.tabs.buttons;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JSlider;
import javax.swing.plaf.basic.BasicSliderUI;

public class ImageSliderUI extends BasicSliderUI {
    private Image thumbImage;

    public ImageSliderUI(final JSlider b, final Image img) {
        super(b);
        this.thumbImage = img;
    }

    public void paintThumb(final Graphics g) {
        final Rectangle knobBounds = this.thumbRect;
        g.drawImage(this.thumbImage, knobBounds.x, knobBounds.y, null);
    }

    protected Dimension getThumbSize() {
        if (this.thumbImage == null) {
            // With no image the thumb gets a zero size.
            return new Dimension(0, 0);
        }
        return new Dimension(this.thumbImage.getWidth(null), this.thumbImage.getHeight(null));
    }

    public void paintFocus(final Graphics g) {
    }
}
