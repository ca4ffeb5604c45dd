/*
 * Window abstraction that the features and controllers in this package work against: JFrame-style
 * window calls combined with FocusPolicy and Placement, plus icon, scale and expanded-state
 * accessors. Features receive it through onAttach and size or decorate the window through these
 * methods.
 */
package app.frame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.WindowListener;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;

import focus.FocusPolicy;
import geometry.Placement;

public interface AppFrame extends FocusPolicy, Placement {
    void addWindowListener(WindowListener listener);
    void removeWindowListener(WindowListener listener);
    JRootPane getRootPane();
    JLayeredPane getLayeredPane();
    void requestFocus();
    void dispose();
    void hide();
    void setResizable(boolean resizable);
    void pack();
    void setVisible(boolean value);
    Image getIcon();
    void setIcon(Image icon);
    void setTitle(String title);
    void addScaleListener(ScaleListener listener);
    void setExpanded(boolean expanded);
    boolean isExpanded();
    void setLocationRelativeTo(Component component);
    boolean isResizable();
    void setScale(double scale);
    double getScale();
    /**
     * Sizing call used by DimensionFeature, ResizeAction and WidthPaddingFeature; the last two
     * build its argument from the root pane's current or preferred size.
     */
    void setSize2(Dimension dimension);
}
