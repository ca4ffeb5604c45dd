/*
 * Builds the specific-tournament header panel, sized to its background image, with two
 * bottom-aligned labels for the tournament name and status. The labels are created from the
 * layout's header definitions. setTitle writes the name directly, and setStatus inserts the status
 * text as the parameter of the translated status header message.
 */
package lobby.tournament;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.tournament4.TournamentLayout;
import definitions.ConfigDefinitions;
import lingo.Message;
import lingo.TranslationKey;

import java.awt.Image;
import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class StatusPanel extends BasePanel {

    private JLabel titleLabel;
    private JLabel statusLabel;

    public StatusPanel(ComponentBuilder builder, ConfigDefinitions config) {
        super(false, builder,new DefaultButtonFactory());
        buildLayout(config);
    }

    private void buildLayout( ConfigDefinitions config) {
        TournamentLayout layout = config.lobbyDefs.lobby.tournamentsPane.specificTour;
        Image image = layout.background.image;
        // getWidth(null) and getHeight(null) return -1 for an image that is not loaded yet, so the
        // bounds need the background image already loaded.
        setBounds(new Rectangle(0, 0, image.getWidth(null), image.getHeight(null)));
        setBackgroundImage(image);
        titleLabel = getComponentBuilder().createBoxLabel(layout.tourHeader.tournamentName);
        titleLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        // The title stays blank until setTitle is called.
        titleLabel.setText("");
        add(titleLabel);
        statusLabel = getComponentBuilder().createBoxLabel(layout.tourHeader.tournamentStatus);
        statusLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        add(statusLabel);
    }

    public void setTitle(String titleString) {
        titleLabel.setText(titleString);
    }

    public void setStatus(String status) {
         // The parameter goes into a copy, not into the message translate returned. For example,
         // status "Running" formats as the header text with "Running" filled in.
         Message message =  translate(TranslationKey.SPECIFICLOBBY_TOURNAMENT_STATUS_HEADER).copy();
        message.addParam(status);
        statusLabel.setText(message.format());
    }

    /**
     * Both labels are made visible together after title and status have been written.
     */
    public void showLabels() {
        titleLabel.setVisible(true);
        statusLabel.setVisible(true);
    }
}
