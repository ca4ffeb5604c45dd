/*
 * ComponentLayer over a single JComponent whose layout is set to null, so added containers keep
 * the bounds they were given. Every change revalidates and repaints the container.
 */
package app.frame;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

import app.base.ZoomListener;

public class SwingComponentLayer implements ComponentLayer {
    private JComponent container;

    public SwingComponentLayer(JComponent container) {
        this.container = container;
        this.container.setLayout(null);
    }

    public void add(Container c, Integer layer) {
        // The Integer goes in as the add constraint, which a JLayeredPane reads as the layer.
        container.add(c, layer);
        container.revalidate();
        container.repaint();
    }

    public void remove(Container c) {
        container.remove(c);
        container.revalidate();
        container.repaint();
    }

    public void removeAll() {
        container.removeAll();
        container.revalidate();
        container.repaint();
    }

    public void refresh() {
        container.revalidate();
        container.repaint();
    }

    /**
     * Only the ZoomListener children present now are zoomed.
     */
    public void setScale(double scaleFactor) {
        for (Component comp : container.getComponents()) {
            if (comp instanceof ZoomListener) {
                ((ZoomListener) comp).setZoom(scaleFactor);
            }
        }
        refresh();
    }
}
