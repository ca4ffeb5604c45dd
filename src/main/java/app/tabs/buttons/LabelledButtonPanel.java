/*
 * Lays out an icon label, a message icon label and a button from left to right with no gaps, in an
 * opaque TILE-mode panel coloured like the icon label. The icon label's icon comes from an IconSet
 * built from the four images and the model, and it is looked up by the label text each time
 * setLabel is called.
 */
package app.tabs.buttons;

import app.client2.GameModel;

import java.awt.FlowLayout;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * A tiled panel with an icon label, an optional message icon and a button.
 */
public class LabelledButtonPanel extends ImagePanel {

    private JLabel iconLabel;
    private JButton button;
    private JLabel messageLabel;
    private IconSet iconFactory;

    public LabelledButtonPanel(final Image backgroundTile,
                               final Image selectedOverlay,
                               final Image rolloverOverlay,
                               final Image disabledOverlay,
                               final JLabel iconLabel,
                               final JButton button,
                               final GameModel model) {
        // Checked only when assertions are enabled.
        assert button != null;
        // Replaces the null layout that the implicit ImagePanel constructor set.
        setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        this.iconLabel = iconLabel;
        this.button = button;
        messageLabel = new JLabel();
        iconFactory = new IconSet(backgroundTile, selectedOverlay, rolloverOverlay, disabledOverlay, model);

        setMode(ImagePanel.MODE_TILE);
        setOpaque(true);
        setBackground(iconLabel.getBackground());
        add(this.iconLabel);
        add(messageLabel);
        add(this.button);
    }

    public void setLabel(final String text, boolean showActionIcons) {
        // The icon is set before the text and depends on both the text and showActionIcons.
        iconLabel.setIcon(iconFactory.iconForName(text, showActionIcons));
        iconLabel.setText(text);
    }

    /**
     * Makes the message label visible again after hideMessageIcon.
     */
    public void setMessageIcon(final ImageIcon icon) {
        messageLabel.setIcon(icon);
        messageLabel.setVisible(true);
    }

    public void hideMessageIcon() {
        messageLabel.setVisible(false);
    }

    public void setButtonVisible(final boolean visible) {
        button.setVisible(visible);
    }

    public JLabel getIconLabel() {
        return iconLabel;
    }

    public String getLabelText() {
        return iconLabel.getText();
    }
}
