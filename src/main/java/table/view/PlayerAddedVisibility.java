/*
 * Shows or hides one component according to whether the star player repository contains the player
 * named by the current item reference. Visibility is computed at construction and on each accept
 * call. The decorator also listens to the repository for lobby events and recomputes only when a
 * PLAYER_ADDED message names the current player.
 */
package table.view;

import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;

import app.base.ViewHolder;
import app.client2.StarPlayerRepository;
import app.events5.LobbyEvent;
import app.events5.LobbyEventListener;
import app.events5.LobbyEventType;
import overlay.ItemRef;
import overlay.ItemRefSource;

/**
 * Listen for new players being added to our table.  When we see our player added to
 * the table, make the target component visible.
 */
public class PlayerAddedVisibility extends AbstractDecorator implements ViewHolder, LobbyEventListener {

    private final JComponent component;

    private final StarPlayerRepository registry;

    private final ItemRefSource source;

    public PlayerAddedVisibility(JComponent component, StarPlayerRepository registry, ItemRefSource source) {
        this.registry = registry;
        this.component = component;
        this.source = source;

        this.registry.addListener(this);
        applyState(this.source.getRef());
    }

    private void applyState(ItemRef ref) {
        if (ref != null) {
            // A null reference leaves visibility unchanged, so a component created hidden stays
            // hidden until a player is seated.
            if (registry.hasPlayer(ref.getLabel())) {
                component.setVisible(true);
            } else {
                component.setVisible(false);
            }
        }
    }

    @Override
    public List getSelected() {
        return Arrays.asList(new JComponent[]{component});
    }

    public void accept(ItemRef ref) {
        applyState(ref);
    }

    public void onEvent(LobbyEvent event) {
        ItemRef ref = source.getRef();

        // With no seated player there is no label to match, so every event is ignored.
        if (ref == null) {
            return;
        }

        // Is this one of our players?
        if (LobbyEventType.PLAYER_ADDED.equals(event.getType())) {
            // The event message is compared with the seat label, so it must carry exactly that
            // player name.
            if (event.getMessage().equals(ref.getLabel())) {
                applyState(ref);
            }
        }
    }
}
