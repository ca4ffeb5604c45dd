package app.frame;

import static org.junit.Assert.assertEquals;

import app.graphics.LayoutConstants;

import java.awt.Dimension;
import java.awt.Insets;

import org.junit.Test;

/**
 * Resizing a table window by its corner (WindowController's sizer): the table keeps the base
 * 768x564 aspect ratio beside its 255 px sidebar, never gets smaller than 0.65 of the base, and
 * never taller than the screen.
 */
public class WindowSizeTest {

    private final SizeCalculator sizer = new SizeCalculator(LayoutConstants.WINDOW_BOUNDS_ALT.width,
            LayoutConstants.WINDOW_BOUNDS_ALT.height, 255, 0, new Dimension(1400, 1000), new Insets(0, 0, 0, 0));

    @Test
    public void dragKeepsTheAspectRatio() {
        // 1150 - 255 = 895 wide, 895 / 768 of 564 = 657 high
        assertEquals(new Dimension(1150, 657), sizer.fitSize(1150, 900));
        // too low for that width: the height decides, 500 / 564 of 768 = 681 wide
        assertEquals(new Dimension(681 + 255, 500), sizer.fitSize(1150, 500));
    }

    @Test
    public void tooSmallAndTooTallAreClamped() {
        // 0.65 of 768x564
        assertEquals(new Dimension(499 + 255, 367), sizer.fitSize(300, 200));
        // 2.0 would be 1128 high, more than the 1000 px screen
        assertEquals(new Dimension(1361 + 255, 1000), sizer.fitToWidth(1536 + 255));
    }

    @Test
    public void emptyOverlayKeepsTheNewScale() {
        // the saved zoom reaches the table's glass pane before any dialog is on it
        OverlayPanelController overlay = new OverlayPanelController(new GlassPane());
        overlay.setScale(1.5);
        assertEquals(1.5, overlay.getScale(), 0.0);
    }
}
