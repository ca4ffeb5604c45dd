package app.tabs.buttons;

import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JScrollBar;

import app.gfx.ImageElement;
import app.layout2.LinearLayout;

/**
 * Vertical scroll bar painted by an ImageScrollBarUI: the thumb from the three images placed by
 * the layout plus the grip image, the track from the track image, and the given arrow buttons.
 */
public class ImageScrollBar extends JScrollBar {

    public ImageScrollBar(LinearLayout thumbLayout, ImageElement grip, Image trackImage,
                          JButton decreaseButton, JButton increaseButton) {
        super(JScrollBar.VERTICAL);
        setUI(new ImageScrollBarUI(thumbLayout, grip, trackImage, decreaseButton, increaseButton));
    }
}
