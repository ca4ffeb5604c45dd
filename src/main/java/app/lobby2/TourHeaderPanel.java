/*
 * Lobby panel that only paints the specific-tournament background image inside the fixed lobby
 * bounds once build has run.
 */
package app.lobby2;

import app.context.ComponentBuilder;
import app.graphics.LayoutConstants;
import app.tabs.buttons.ImagePanel;
import definitions.ConfigDefinitions;

public class TourHeaderPanel extends ImagePanel {
    public TourHeaderPanel() {
    }

    public void build(final ConfigDefinitions config, ComponentBuilder builder) {
        setImage(config.lobbyDefs.lobby.tournamentsPane.specificTour.background.image);
        setBounds(LayoutConstants.LOBBY_BOUNDS);
    }
}
