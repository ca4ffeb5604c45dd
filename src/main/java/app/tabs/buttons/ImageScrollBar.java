package app.tabs.buttons;

import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.Scrollable;

import app.gfx.ImageElement;
import app.layout2.LinearLayout;

/**
 * Vertical scroll bar painted by an ImageScrollBarUI: the thumb from the three images placed by
 * the layout plus the grip image, the track from the track image, and the given arrow buttons.
 * As a scroll pane's bar it steps as the pane's own bar does: the wheel and the arrows by the
 * view's unit (a list's row), the track by the view's block (a list's page).
 */
public class ImageScrollBar extends JScrollBar {

    public ImageScrollBar(LinearLayout thumbLayout, ImageElement grip, Image trackImage,
                          JButton decreaseButton, JButton increaseButton) {
        super(JScrollBar.VERTICAL);
        setUI(new ImageScrollBarUI(thumbLayout, grip, trackImage, decreaseButton, increaseButton));
    }

    public int getUnitIncrement(int direction) {
        JViewport viewport = scrollableViewport();
        return viewport == null ? super.getUnitIncrement(direction) : ((Scrollable) viewport.getView())
                .getScrollableUnitIncrement(viewport.getViewRect(), getOrientation(), direction);
    }

    public int getBlockIncrement(int direction) {
        JViewport viewport = scrollableViewport();
        return viewport == null ? super.getBlockIncrement(direction) : ((Scrollable) viewport.getView())
                .getScrollableBlockIncrement(viewport.getViewRect(), getOrientation(), direction);
    }

    // The viewport of the scroll pane this bar sits in, where its view is Scrollable; else null.
    private JViewport scrollableViewport() {
        JViewport viewport = getParent() instanceof JScrollPane ? ((JScrollPane) getParent()).getViewport() : null;
        return viewport != null && viewport.getView() instanceof Scrollable ? viewport : null;
    }
}
