/*
 * Builds the announcement panel from the skin's tour-announce layout. show sizes the panel to the
 * background image, places it and adds the title, the caller's description, a fixed seated label,
 * a status label and an OK button. setStatus and setZoom both rely on fields that show fills in,
 * so show must run before either is called. A click on OK goes to the handler as the string
 * "ACTION_BUTTON_CLICKED". setZoom moves the panel between the small, default and large table
 * positions.
 */
package app.announce;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import lingo.TranslationKey;
import definitions.ConfigDefinitions;
import ui.tourdialog.TourDialogLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class AnnounceDialog extends BasePanel implements ActionListener {
    /**
     * Receives the OK button's action string; AnnounceFrame matches on that exact string.
     */
    private ActionHandler listener;

    /**
     * Skin kept from show, because setZoom reads the three table positions from it later.
     */
    private ConfigDefinitions tournament;
    private JLabel statusLabel;

    public AnnounceDialog(ActionHandler handler,
                          ComponentBuilder builder) {
        super(builder, new DefaultButtonFactory());
        setSmooth(false);
        listener = handler;
    }

    public void show(ConfigDefinitions skin, String s) {
        tournament = skin;
        TourDialogLayout dialogLayout = skin.tableDefs.userInterface.tourAnnounceDialog;

        // The panel takes the background image's own pixel size. With a null observer, AWT returns
        // -1 for a dimension that is not yet known.
        setSize(dialogLayout.dialog.background.image.getWidth(null),
                dialogLayout.dialog.background.image.getHeight(null));

        // This is the position for the default table size only; setZoom replaces it once a zoom is
        // applied.
        setLocation(skin.tableDefs.defaultDialog.position);

        setBackgroundImage(dialogLayout.dialog.background.image);

        JLabel label = getComponentBuilder().createBoxLabel(dialogLayout.dialog.title);
        label.setText(translate(TranslationKey.TABLE_TOURNAMENT_ANNOUNCE_TITLE).format());
        add(label);
        JLabel label1 = getComponentBuilder().createBoxLabel(dialogLayout.tourDescription);
        // Free text from the caller; AnnounceFrame passes the tournament description.
        label1.setText(s);
        add(label1);
        // Keeps whatever text the layout entry gives it; nothing here changes it later.
        add(getComponentBuilder().createBoxLabel(dialogLayout.youareSeatedText));
        // Kept in a field so that setStatus can rewrite this one label on every refresh without
        // rebuilding the panel.
        statusLabel = getComponentBuilder().createBoxLabel(dialogLayout.sinceStartText);
        add(statusLabel);
        JButton button = getComponentBuilder().createButton(dialogLayout.okButton);
        button.setText(translate(TranslationKey.DIALOG_OK_CAPTION).format());
        button.setVisible(true);
        // The panel listens to its own button and turns the click into a handler call in
        // actionPerformed.
        button.addActionListener(this);
        add(button);
    }

    public void setStatus(String s) {
        statusLabel.setText(s);
    }

    public void actionPerformed(ActionEvent event) {
        listener.onAction("ACTION_BUTTON_CLICKED");
    }

    @Override
    public void setZoom(double zoom) {
        super.setZoom(zoom);
        // TransitionMath.interpolatePoint picks a point from the small, default and large
        // positions according to zoom, so the panel follows the table as it resizes.
        setLocation(TransitionMath.interpolatePoint(tournament.tableDefs.smallTable.defaultDialog.position,
                tournament.tableDefs.defaultDialog.position,
                tournament.tableDefs.largeTable.defaultDialog.position,
                zoom));
    }
}
