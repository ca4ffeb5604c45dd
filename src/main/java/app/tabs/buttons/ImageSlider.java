/*
 * A borderless JSlider painted by an ImageSliderUI made from the given element's image.
 */
package app.tabs.buttons;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

import app.gfx.ImageElement;

public class ImageSlider extends JSlider {
    private ImageSliderUI imageSliderUI;

    public ImageSlider(int orientation, ImageElement imageContainer) {
        super(orientation);
        this.imageSliderUI = new ImageSliderUI(this, imageContainer.getImage());
        setUI(imageSliderUI);
        setBorder(BorderFactory.createEmptyBorder());
    }

    /**
     * Reinstalls the same custom UI rather than asking the look and feel, so a look-and-feel
     * update keeps the image UI.
     */
    public void updateUI() {
        setUI(imageSliderUI);
        updateLabelUIs();
    }
}
