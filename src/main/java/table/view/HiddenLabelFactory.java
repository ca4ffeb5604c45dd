/*
 * Builds the seat's star icon label and wraps it in a PlayerAddedVisibility decorator. That
 * decorator shows the icon only when the star player repository holds the seated player.
 */
package table.view;

import javax.swing.JLabel;

import app.client2.StarPlayerRepository;
import app.context.ComponentBuilder;
import overlay.ItemRefSource;
import overlay.Listenable;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

public class HiddenLabelFactory implements ViewFactory {

    private final ComponentBuilder factory;

    private final StarPlayerRepository registry;

    private final Listenable registrar;

    public HiddenLabelFactory(ComponentBuilder factory,
                              StarPlayerRepository registry,
                              Listenable registrar) {
        this.factory = factory;
        this.registry = registry;
        this.registrar = registrar;
    }

    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        JLabel label = factory.createIconLabel(seat.starIcon);
        // Starts hidden; the decorator's constructor then shows it at once if the current player
        // is already in the repository.
        label.setVisible(false);

        PlayerAddedVisibility decorator = new PlayerAddedVisibility(label, registry, source);
        // The decorator is also registered here, in addition to the repository listener it adds
        // itself.
        registrar.addListener(decorator);

        return decorator;
    }
}
