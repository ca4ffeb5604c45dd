/*
 * Drives a GlassPane as an overlay. Showing registers the pane as its own mouse and motion
 * listener and makes it visible, so it receives mouse events over the frame's content; hiding
 * reverses both. Visibility listeners are told after each change, in registration order.
 */
package app.frame;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import app.base.ZoomListener;

public class OverlayPanelController implements OverlayController {
    private GlassPane panel;

    private double scale = 1;
    private List listeners = new ArrayList();

    public OverlayPanelController(GlassPane panel) {
        this.panel = panel;
    }

    public void show() {
        panel.addMouseListener(panel);
        panel.addMouseMotionListener(panel);
        panel.setVisible(true);
        notifyVisibilityListeners(true);
    }

    private void notifyVisibilityListeners(boolean isVisible) {
        for (Object listener1 : listeners) {
            VisibilityListener listener = (VisibilityListener) listener1;
            listener.onVisibilityChanged(isVisible);
        }
    }

    public void hide() {
        panel.removeMouseListener(panel);
        panel.removeMouseMotionListener(panel);
        panel.setVisible(false);
        notifyVisibilityListeners(false);
    }

    public void addComponent(Container c) {
        panel.add(c);
        // Only revalidates; callers use repaintPanel when a repaint is needed.
        panel.revalidate();
    }

    public void removeComponent(Container c) {
        panel.remove(c);
        panel.revalidate();
    }

    public void clearComponents() {
        panel.removeAll();
        panel.revalidate();
    }

    public boolean isShowing() {
        return panel.isVisible();
    }

    public void repaintPanel() {
        panel.repaint();
    }

    /**
     * Only clears the components; it does not hide the panel or change the scale.
     */
    public void reset() {
        clearComponents();
    }

    /**
     * The scale is stored and applied only to the ZoomListener children present now; components
     * added later are not zoomed by this call.
     */
    public void setScale(double newScale) {
        scale = newScale;
        for (Component comp : panel.getComponents()) {
            if (comp instanceof ZoomListener) {
                ((ZoomListener) comp).setZoom(scale);
            }
        }
    }

    public double getScale() {
        return scale;
    }

    public void addVisibilityListener(VisibilityListener listener) {
        listeners.add(listener);
    }
}
