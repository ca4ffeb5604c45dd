/*
 * Swing panel shown when the local client is eliminated from a tournament. populate builds a
 * title, two read-only text areas and an OK button from the layout definitions, and the owning
 * screen then fills the texts through setMessage and setInfo. Clicking OK reports
 * "ACTION_BUTTON_CLICKED" to the ActionHandler given in the constructor. updateInfo can swap the
 * background image, and setZoom moves the dialog as the zoom changes. populate must run before
 * setInfo, setMessage, updateInfo or setZoom, because each of them uses a field that populate
 * assigns.
 */
package app.tournament.ui;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.gfx.ImageElement;
import common.Assert;
import definitions.ConfigDefinitions;
import app.ui.tournamentresult.TournamentResultLayout;
import lingo.TranslationKey;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;

public class ClientEliminatedDialog extends BasePanel implements ActionListener {

    private ActionHandler listener;
    private JTextArea messageArea;
    /**
     * Box built from comp.backgroundWinner; updateInfo(true) puts its image in place of the
     * background.
     */
    private ImageElement textProvider;
    private JTextArea infoArea;
    /**
     * Kept from populate so that setZoom can reach the stored table and dialog positions.
     */
    private ConfigDefinitions tournamentData;


    public ClientEliminatedDialog(ActionHandler listener, ComponentBuilder b) {
        super(b, new DefaultButtonFactory());
        setSmooth(false);
        this.listener = listener;
    }

    public void populate(ConfigDefinitions tournamentData) {
        this.tournamentData = tournamentData;
        TournamentResultLayout comp = tournamentData.tableDefs.tourUserFinishedDialog;
        // Matches the panel's size to the background image. Passing null to getWidth and getHeight
        // means no ImageObserver is notified, and each returns -1 while the image size is still
        // unknown.
        setSize(comp.background.image.getWidth(null), comp.background.image.getHeight(null));
        setLocation(tournamentData.tableDefs.defaultDialog.position);
        setBackgroundImage(comp.background.image);

        // Only the box is kept at this point; its image is read later, in updateInfo.
        textProvider = getComponentBuilder().getLayout().toModelBox(comp.backgroundWinner);

        JLabel title = getComponentBuilder().createBoxLabel(comp.title);
        title.setText(translate(TranslationKey.TABLE_CLIENT_ELIMINATED_TITLE).format());
        add(title);

        infoArea = getComponentBuilder().createReadOnlyTextArea(comp.delayedWinnings);
        add(infoArea);

        messageArea = getComponentBuilder().createReadOnlyTextArea(comp.youFinishedAtAndWon);
        add(messageArea);

        JButton button = getComponentBuilder().createButton(comp.okButton);
        button.setText(translate(TranslationKey.DIALOG_OK_CAPTION).format());
        button.setVisible(true);
        button.addActionListener(this);
        add(button);
        // These checks run after every component is added and confirm that the builder produced
        // visible labels and text areas and a button that is visible and enabled.
        Assert.requireTrue(title.isVisible(), "The title label must be visible");
        Assert.requireTrue(infoArea.isVisible(), "The info textarea must be visible");
        Assert.requireTrue(messageArea.isVisible(), "The message label must be visible");
        Assert.requireTrue(button.isVisible(), "The button must be visible");
        Assert.requireTrue(button.isEnabled(), "The button must be enabled");
    }


    public void setInfo(String text) {
        infoArea.setText(text);
    }

    public void setMessage(String message) {
        messageArea.setText(message);
    }

    /**
     * Every action event sends the same string whatever its source; in this class only the OK
     * button registers this listener.
     */
    public void actionPerformed(ActionEvent e) {
        listener.onAction("ACTION_BUTTON_CLICKED");
    }


    /**
     * Only true changes anything. false leaves the current background as it is, so this method
     * never switches back to the original image.
     */
    public void updateInfo(boolean value) {
        if (value) {
            setBackgroundImage(textProvider.getImage());
        }
    }

    @Override
    public void setZoom(double zoom) {
        super.setZoom(zoom);
        // The location is recomputed from three stored positions and the zoom factor through
        // TransitionMath.interpolatePoint, so it follows every zoom change instead of staying at
        // the default dialog position.
        setLocation(TransitionMath.interpolatePoint(tournamentData.tableDefs.smallTable.table.position, tournamentData.tableDefs.defaultDialog.position, tournamentData.tableDefs.largeTable.userLayer.position, zoom));
    }

}
