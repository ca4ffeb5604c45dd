package table.view;

import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import app.context.ComponentBuilder;
import app.persist.NoteManager;
import overlay.ItemRefSource;
import overlay.Listenable;
import overlay.ViewFactory;
import overlay.ViewModel;
import ui.seat.PlayerInfoView;
import ui.tags.TagGroup;

/**
 * Create decorators that show the player's tag icon on the seat.
 */
public class CardIconFactory implements ViewFactory {

    private final ComponentBuilder factory;

    private final NoteManager model;

    private final TagGroup iconSet;

    /**
     * Receives each created decorator, beside its own notes-model registration.
     */
    private final Listenable registrar;

    /**
     * Construct an icon-state holding element that builds decorators that
     * show the tag icon of a player.
     *
     * @param factory Factory creating an element to render state at a table.
     * @param model Source of persisted state information being
     *                   aggregated by the application.
     * @param iconSet Collection of icons available to the user.
     */
    public CardIconFactory(ComponentBuilder factory,
                           NoteManager model,
                           TagGroup iconSet,
                           Listenable registrar) {
        this.factory = factory;
        this.model = model;
        this.iconSet = iconSet;
        this.registrar = registrar;
    }

    public ViewModel create(ItemRefSource source, PlayerInfoView seat) {

        // A new icon list per seat. The list position is the tag index, so icon0 is index 0 and
        // icon5 is index 5; tag indexes outside 0..5 cannot be shown.
        ArrayList icons = new ArrayList();

        // Add the six icons of the set to the reference list.
        icons.add(new ImageIcon(iconSet.tagSlot0.image));
        icons.add(new ImageIcon(iconSet.tagSlot1.image));
        icons.add(new ImageIcon(iconSet.tagSlot2.image));
        icons.add(new ImageIcon(iconSet.tagSlot3.image));
        icons.add(new ImageIcon(iconSet.tagSlot4.image));
        icons.add(new ImageIcon(iconSet.tagSlot5.image));

        // Create the component first, then the decoration for the visible element.
        JLabel label = factory.createIconLabel(seat.tagIcon);

        // The decorator applies the current state at once, so the icon and visibility are set
        // before it is returned.
        IconStateDecorator decorator = new IconStateDecorator(icons, model, source, label);
        registrar.addListener(decorator);

        return decorator;
    }
}
