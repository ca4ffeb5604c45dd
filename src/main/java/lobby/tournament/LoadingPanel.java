/*
 * Builds a half-transparent overlay panel sized from the disconnected-dialog layout, with one
 * label inside. showLoading and showError put the translated loading text or the layout pane's
 * string key into that label and show the overlay. hideOverlay hides the overlay again. Because
 * the overlay has a mouse listener of its own, it takes the clicks instead of the components
 * beneath it while visible.
 */
package lobby.tournament;

import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.layout.DisconnectedLobbyLayout;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;

import java.awt.Rectangle;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class LoadingPanel extends BasePanel {

    private JPanel panel;
    private JLabel label;
    private String loadingText;
    private String errorText;
    private ComponentBuilder host;


    public LoadingPanel( ComponentBuilder host,ConfigDefinitions config) {
        super(host, new DefaultButtonFactory());
        this.host = host;
        // Must be set before populate runs, because populate writes loadingText into the new
        // label.
        loadingText = translate(TranslationKey.DISCONNECTED_LOADING).format();
        populate(config);
    }

    public void populate(ConfigDefinitions config) {
        DisconnectedLobbyLayout  layout = config.commonDefs.disconnectedDialog;
        // The panel starts at the origin, takes the lobby background's width and height and fill
        // colour, and is drawn at 0.5 alpha.
        panel = host.createTranslucentPanel(new Rectangle(0, 0, layout.lobbyBackground.size.width,
                                                            layout.lobbyBackground.size.height),
                                                            layout.lobbyBackground.fillColor,
                                                            0.5f);
        errorText = layout.disconnectedPane.stringKey;
        // Its mouse handlers are empty, but registering it still makes the overlay the target of
        // the clicks that land on it.
        panel.addMouseListener(new ClickListener());
        panel.setVisible(true);
        add(panel);
        label = host.createBoxLabel(layout.disconnectedPane);
        label.setText(loadingText);
        panel.add(label);
    }

    public void hideOverlay() {
        // panel stays null only if populate never completed, so the guard keeps a failed build
        // from throwing here.
        if (panel != null) {
            panel.setVisible(false);
        }
    }
    public void showLoading() {
        if (panel != null) {
            label.setText(loadingText);
            panel.setVisible(true);
        }
    }

    /**
     * Shows the pane's string key exactly as it stands in the layout, next to the translated
     * loading text.
     */
    public void showError() {
        if (panel != null) {
            label.setText(errorText);
            panel.setVisible(true);
        }
    }




}
