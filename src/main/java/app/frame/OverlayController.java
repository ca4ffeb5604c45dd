/*
 * Controls an overlay: showing and hiding it, adding and removing components, scaling them, and
 * registering visibility listeners.
 */
package app.frame;

import java.awt.Container;

public interface OverlayController {

    void repaintPanel();

    void show();

    void hide();

    void addComponent(Container jLabel);

    void removeComponent(Container jLabel);

    boolean isShowing();

    void reset();

    void setScale(double i);

    double getScale();

    void addVisibilityListener(VisibilityListener listener);

}
