package app.scale;

import java.awt.Dimension;

// Common interface for components that support resizing and scaling.
public interface Scalable {
    /**
     * Scale and size are set independently; neither method implies the other.
     */
    void setScale(double scaleFactor);
    void setSize(Dimension size);
}
