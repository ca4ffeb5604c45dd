package app.tabs.buttons;

import app.client2.GameModel;

import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Base of the chat list renderer: keeps the two sender icons from the skin. The default icon marks
 * star players; the alternative icon marks the client's own name (see ChatCellRenderer and the
 * same split in IconSet). The renderer reads names from the game model itself.
 */
public class ImageIconCellRenderer {

    private final Image defaultImage;
    private final Image altImage;

    protected ImageIconCellRenderer(Image defaultImage, Image altImage, GameModel gameModel) {
        this.defaultImage = defaultImage;
        this.altImage = altImage;
    }

    protected ImageIcon getDefaultIcon() {
        return new ImageIcon(defaultImage);
    }

    /**
     * Like IconSet.getDefaultIcon, the same image serves selected and unselected rows.
     */
    protected Icon getAltIcon(boolean selected) {
        return new ImageIcon(altImage);
    }
}
