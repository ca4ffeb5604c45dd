/*
 * Builds on ChipCellRenderer to recolor the text of rows whose Tournament is active. Unselected
 * rows get one color and selected rows another. In column 1 it takes the tournament's nickname,
 * sets the name icon from iconForName and returns the note and tag panel from
 * getRendererComponent.
 */
package app.tabs.buttons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import app.client2.GameModel;
import app.client2.Tournament;
import app.ui.playerslist.PlayerTableModel;
import ui.tags.TagGroup;

public class HighlightCellRenderer extends ChipCellRenderer {
    private Color highlightColor;
    private Color selectedHighlightColor;

    public HighlightCellRenderer(Color color1, Color color2, Image img1, Image img2, Image image3, Image image4, JButton button, TagGroup tagGroup, GameModel cardStyles) {
        super(img1, img2, image3, image4, button, tagGroup, cardStyles);
        this.highlightColor = color1;
        this.selectedHighlightColor = color2;
    }


    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row,
                                                   int column) {
        // Assumes the inherited renderer returns a JLabel; rows that are not active keep the
        // foreground it set.
        JLabel cell = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        PlayerTableModel model = (PlayerTableModel) ((SortableTable) table).getModel();
        // The view row is used directly as an index into the PlayerTableModel rows, and every row
        // there must be a Tournament.
        Tournament tournament = (Tournament) model.getRows().get(row);

        if (tournament.isActive() && !isSelected) {
            cell.setForeground(highlightColor);
        } else if (tournament.isActive() && isSelected) {
            cell.setForeground(selectedHighlightColor);
        }

        if (column == 1) {
            String message = tournament.getNickname();
            cell.setIcon(iconForName(message, isSelected));
            return getRendererComponent(message, cell, table, isSelected, row);
        } else {
            return cell;
        }
    }
}
