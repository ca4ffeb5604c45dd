package app.announce;

import app.base.ActionHandler;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import lingo.TranslationKey;
import skin.TableSkin;
import ui.tourdialog.TourDialogLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Body of the announce frame; its OK button reports "ACTION_BUTTON_CLICKED" to the handler given
 * at construction.
 */
public class AnnounceDialog extends BasePanel implements ActionListener {
    private ActionHandler listener;

    private TableSkin tournament;
    private JLabel statusLabel;

    public AnnounceDialog(ActionHandler handler,
                          ComponentBuilder builder) {
        super(builder, new DefaultButtonFactory());
        setSmooth(false);
        listener = handler;
    }

    /**
     * Must run before setStatus or setZoom, because it assigns statusLabel and the skin they read.
     * The string s is shown as the tour description.
     */
    public void show(TableSkin skin, String s) {
        tournament = skin;
        TourDialogLayout dialogLayout = skin.tableDefs.tournamentDefs.dialogLayout;

        // The size comes from the background image. getWidth(null) returns -1 while an image is
        // still loading, so the image is expected to be loaded already.
        setSize(dialogLayout.dialog.background.image.getWidth(null),
                dialogLayout.dialog.background.image.getHeight(null));

        setLocation(skin.tableDefs.layout.origin);

        setBackgroundImage(dialogLayout.dialog.background.image);

        JLabel label = getWidgetFactory().createBoxLabel(dialogLayout.dialog.title);
        label.setText(text(TranslationKey.TABLE_TOURNAMENT_ANNOUNCE_TITLE).format());
        add(label);
        JLabel label1 = getWidgetFactory().createBoxLabel(dialogLayout.tourDescription);
        label1.setText(s);
        add(label1);
        // This label keeps its layout text; no text is set on it here.
        add(getWidgetFactory().createBoxLabel(dialogLayout.youareSeatedText));
        statusLabel = getWidgetFactory().createBoxLabel(dialogLayout.sinceStartText);
        add(statusLabel);
        JButton button = getWidgetFactory().createButton(dialogLayout.okButton);
        button.setText(text(TranslationKey.DIALOG_OK_CAPTION).format());
        button.setVisible(true);
        button.addActionListener(this);
        add(button);
    }

    /**
     * Throws until show has created statusLabel.
     */
    public void setStatus(String s) {
        statusLabel.setText(s);
    }

    public void actionPerformed(ActionEvent event) {
        listener.onAction("ACTION_BUTTON_CLICKED");
    }

    /**
     * The position is recomputed from three skin origins and the zoom factor, so the dialog
     * follows the table while it zooms. It relies on show having stored the skin.
     */
    @Override
    public void setZoom(double zoom) {
        super.setZoom(zoom);
        setLocation(TransitionMath.interpolatePoint(tournament.tableDefs.window.frame.origin,
                tournament.tableDefs.layout.origin,
                tournament.tableDefs.anchor.frame.origin,
                zoom));
    }
}
