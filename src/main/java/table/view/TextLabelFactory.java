/*
 * Builds a label from the seat's balance layout and wraps it in a TextDecorator. That decorator
 * shows the referenced item's formatted credits while the item is enabled and hides the label
 * otherwise.
 */
package table.view;

import javax.swing.JLabel;

import app.context.ComponentBuilder;
import overlay.ItemRefSource;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

/**
 * Creates a text decorator for the balance label of a seat.
 */
public class TextLabelFactory implements ViewFactory {

    private final ComponentBuilder factory;

    public TextLabelFactory(ComponentBuilder factory) {
        this.factory = factory;
    }

    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        JLabel label = factory.createTextLabel(seat.balance);

        return new TextDecorator(label, source);
    }
}
