package app.scale;

import java.awt.Dimension;

// Scalable that ignores scale and size changes.
public class NoOpScalable implements Scalable {
    /**
     * Both calls are ignored, so it fits where scaling is not wanted.
     */
    public void setScale(double scaleFactor) {
    }

    public void setSize(Dimension size) {
    }
}
