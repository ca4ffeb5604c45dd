/*
 * Builds a translucent black panel at origin (0,0) that covers the seat's whole background image.
 * It wraps the panel in a PanelDecorator, which shows it only while the item reference is present
 * and disabled.
 */
package table.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JPanel;

import app.context.ComponentBuilder;
import overlay.ItemRefSource;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

/**
 * Create a panel that presents a clear (but obvious) overlay on a screen.
 */
public class BackdropFactory implements ViewFactory {

    private final ComponentBuilder factory;

    public BackdropFactory(ComponentBuilder factory) {
        this.factory = factory;
    }

    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        // Passed to PanelDecorator as its order value, so that decorator's getCount returns 10
        // rather than the default 1.
        final int paddingPx = 10;

        int paddedWidth;
        int paddedHeight;

        paddedWidth = seat.background.image.getWidth();
        paddedHeight = seat.background.image.getHeight();

        Dimension adjustedSize = new Dimension(paddedWidth, paddedHeight);
        Point adjustedLocation = new Point(0, 0);
        Rectangle adjustedBounds = new Rectangle(adjustedLocation, adjustedSize);

        JPanel panel = factory.createTranslucentPanel(adjustedBounds, Color.BLACK, 0.25f);
        return new PanelDecorator(panel, source, paddingPx);
    }
}
