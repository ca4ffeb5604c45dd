/*
 * Builds a text label for the seat's name and wraps it in a ColoredTextDecorator. That decorator
 * switches the label between the name's own color and its secondaryColor property.
 */
package table.view;

import java.awt.Color;

import javax.swing.JLabel;

import app.context.ComponentBuilder;
import overlay.ItemRefSource;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;
import util.ColorUtil;

public class ColoredLabelFactory implements ViewFactory {

    private final ComponentBuilder factory;

    public ColoredLabelFactory(ComponentBuilder factory) {
        this.factory = factory;
    }

    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        JLabel label = factory.createTextLabel(seat.name);

        // The parsed secondaryColor becomes the color used while the referenced item is disabled.
        int secondaryColor = ColorUtil.parseColor(seat.name.getProperty("secondaryColor"));
        Color deactivatedColor = new Color(secondaryColor);

        return new ColoredTextDecorator(source, label, seat.name.color, deactivatedColor);
    }

}
