package app.layout4;

import app.base.BasePanel;
import app.graphics.LayoutConstants;
import app.ui2.ChipsListener;

import java.awt.Rectangle;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;

// Adjusts the seat panel and supporting components when available sizes change.
public class SeatPanelLayout implements ChipsListener {
    // Adjust seat panel bounds for the given scale; the width is not scaled
    @Override
    public void onChipsUpdated(double f, BasePanel basePanel, List list) {
        // The offset is added unscaled, e.g. window width 800 at f 0.5 gives x = 13 + 400 = 413.
        int baseOffset = 13;
        Rectangle bounds = LayoutConstants.SIDEBAR_BOUNDS;
        Rectangle originalTablePositions = LayoutConstants.WINDOW_BOUNDS_ALT;
        int y = bounds.y;
        int w = bounds.width;
        int h = bounds.height;
        int x = (int) Math.round(baseOffset + (double) originalTablePositions.width * f);
        y = (int) Math.round(y * f);
        h = (int) Math.round(h * f);
        basePanel.setBounds(x, y, w, h);
        // Children fill the panel from the origin with the unscaled width; each list entry must be
        // a JPanel.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            JPanel panel = (JPanel) iterator.next();
            panel.setBounds(0, 0, w, h);
        }
    }
}
