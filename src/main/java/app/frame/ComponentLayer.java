/*
 * Adds and removes containers on numbered layers, refreshes the layout and passes a scale factor
 * down to the contained components.
 */
package app.frame;

import java.awt.Container;

public interface ComponentLayer {
    void add(Container container, Integer layer);

    void remove(Container container);

    void removeAll();

    void refresh();

    void setScale(double scale);
}
