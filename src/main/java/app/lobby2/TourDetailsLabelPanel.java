/*
 * Lobby panel that paints the specific-tournament background at the fixed lobby bounds with one
 * box label, whose text callers replace through setText.
 */
package app.lobby2;

import app.context.ComponentBuilder;
import app.graphics.LayoutConstants;
import app.tabs.buttons.ImagePanel;
import definitions.ConfigDefinitions;

import javax.swing.JLabel;

public class TourDetailsLabelPanel extends ImagePanel implements VisibilityControl {
    private JLabel label;

    public TourDetailsLabelPanel() {
    }

    public void build(final ConfigDefinitions config, ComponentBuilder builder) {
        setImage(config.lobbyDefs.lobby.tournamentsPane.specificTour.background.image);
        setBounds(LayoutConstants.LOBBY_BOUNDS);
        label = builder.createBoxLabel(config.lobbyDefs.lobby.tournamentsPane.specificTour.essentials.finishedPanel.tournamentFinishedInfo);
        add(label);
    }

    /**
     * Requires build to have run first; before that the label is null and this call throws a
     * NullPointerException.
     */
    public void setText(String s) {
        label.setText(s);
    }
}
