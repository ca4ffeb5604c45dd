/*
 * Renders a name cell through TextCellRenderer. When the game model's table manager has neither a
 * note flag nor an active tag for the name, it returns the plain label. Otherwise it wraps the
 * label in a fresh LabelledButtonPanel built from the four button images and the edit button. That
 * panel shows the button for flagged names and, for active ones, the tag icon that matches the
 * note's classification. Selected rows use the superclass selection image when one exists.
 */
package app.tabs.buttons;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;

import app.client2.GameModel;
import ui.tags.TagGroup;

public class ChipCellRenderer extends TextCellRenderer {
    private Image normalImage;
    private Image hoverImage;
    private Image pressedImage;
    private Image disabledImage;
    private JButton editButton;
    private ArrayList tagIcons;
    private GameModel gameModel;

    public ChipCellRenderer(Image img1, Image img2, Image img3, Image img4, JButton button, TagGroup tagGroup, GameModel cardStyles) {
        super(img1, img2, img3, img4, cardStyles);
        this.normalImage = img1;
        this.hoverImage = img2;
        this.pressedImage = img3;
        this.disabledImage = img4;
        this.gameModel = cardStyles;
        // A note's classification is used as the index into this list, so classifications must be
        // 0 to 5.
        this.tagIcons = new ArrayList();
        this.tagIcons.add(new ImageIcon(tagGroup.tagSlot0.image));
        this.tagIcons.add(new ImageIcon(tagGroup.tagSlot1.image));
        this.tagIcons.add(new ImageIcon(tagGroup.tagSlot2.image));
        this.tagIcons.add(new ImageIcon(tagGroup.tagSlot3.image));
        this.tagIcons.add(new ImageIcon(tagGroup.tagSlot4.image));
        this.tagIcons.add(new ImageIcon(tagGroup.tagSlot5.image));
        this.editButton = button;
    }


    public JComponent getRendererComponent(String string, JLabel label, JTable table, boolean isSelected, int row) {
    	boolean hasNotesSet = this.gameModel.getTableManager().isFlagged(string);
    	boolean has6Tags = this.gameModel.getTableManager().isActive(string);

        // This fast path returns the label without building a panel.
        if (!hasNotesSet && !has6Tags) {
            return label;
        } else {
            // A new panel is built on every call for a decorated cell, so no state carries over
            // between rows.
            LabelledButtonPanel panel = new LabelledButtonPanel(normalImage, hoverImage, pressedImage, disabledImage, label, editButton, gameModel);

            // Selection is read from the table here, so the selection image applies to any
            // selected row even when isSelected is false for this call.
            if (table.isRowSelected(row) && getSelectionImage() != null) {
                panel.setImage(getSelectionImage());
                panel.setOpaque(false);
                panel.getIconLabel().setOpaque(false);
            } else {
                // Without a selection image, selected cells turn transparent so what lies behind
                // them shows, and unselected cells paint their own background.
                panel.setOpaque(!isSelected);
                panel.getIconLabel().setOpaque(!isSelected);
            }

            panel.setLabel(string, isSelected);
            panel.setButtonVisible(hasNotesSet);

            if (has6Tags) {
                int tagIndex = gameModel.getTableManager().getNote(string).getClassification();
                panel.setMessageIcon((ImageIcon) tagIcons.get(tagIndex));
            } else {
                panel.hideMessageIcon();
            }

            return panel;
        }
    }
}
