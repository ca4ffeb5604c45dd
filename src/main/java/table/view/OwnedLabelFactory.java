package table.view;

import javax.swing.JLabel;

import app.client2.ClientUserInfo;
import app.context.ComponentBuilder;
import overlay.ItemRefSource;
import overlay.Listenable;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;

public class OwnedLabelFactory implements ViewFactory {

    private final ComponentBuilder factory;

    /**
     * The account information of the current user.  If a player nickname on
     * the table matches this information, the seat belongs to the current user.
     */
    private final ClientUserInfo registry;

    /** Support unregistering listeners as necessary. **/
    private final Listenable registrar;

    /**
     * Construct an element that builds decorators to diagnose when a user sits
     * at a table.
     *
     * @param factory Factory creating an element to render state at a table.
     * @param registry The current user's information registry.
     */
    public OwnedLabelFactory(ComponentBuilder factory,
                             ClientUserInfo registry,
                             Listenable registrar) {
        this.factory = factory;
        this.registry = registry;
        this.registrar = registrar;
    }

    /**
     * Builds the icon that marks the current user's own seat.
     */
    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        // Create the component first, then the decoration for the visible element.
        JLabel label = factory.createIconLabel(seat.selfIcon);
        // Hidden first, so it stays hidden if the ref is null when the decorator is built.
        label.setVisible(false);

        OwnerVisibilityDecorator decorator = new OwnerVisibilityDecorator(source, label, registry);
        // The decorator already listens to account events itself; the registrar is given it as
        // well.
        registrar.addListener(decorator);

        return decorator;
    }
}
