/*
 * Loads an image file from the given path when attached and sets it as the frame icon.
 */
package app.frame;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.log.Logger2;

/**
 * Provides icon setup to a frame.
 */
public class IconFeature extends LifecycleComponent {
    private AppFrame frame;
    private String iconPath;

    public IconFeature(String iconPath) {
        this.iconPath = iconPath;
    }

    @Override
    public void onAttach(AppFrame newFrame) {
        frame = newFrame;

        try {
            // The file is read on each attach. Any exception, such as one from a missing file, is
            // only logged, and the frame icon is left as it was.
            BufferedImage image = ImageIO.read(new File(iconPath));
            frame.setIcon(image);
        } catch (Exception e) {
            Logger2.getInstance().warn(this, "Could not load frame icon file " + iconPath);
        }
    }
}
