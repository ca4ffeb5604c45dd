/*
 * Renders a player table cell through the inherited chip renderer. For column 1 it adds an icon
 * chosen from the row player's nickname and returns the label through the parent's nickname-aware
 * component builder.
 */
package app.tabs.buttons;

import java.awt.Component;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import app.client2.GameModel;
import app.client2.Player;
import ui.tags.TagGroup;

public class IconCellRenderer extends ChipCellRenderer {
    public IconCellRenderer(final Image normalBack, final Image rolloverBack, final Image pressedBack, final Image highlightBack, final JButton button, final TagGroup tagGroup, final GameModel dataSource) {
        super(normalBack, rolloverBack, pressedBack, highlightBack, button, tagGroup, dataSource);
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        final JLabel renderer = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The view row index is used directly as an index into the model's row list, and that row
        // object is cast to Player.
        final Player suggested = (Player) ((SortableTableModel) table.getModel()).getRows().get(row);
        if (column == 1) {
            renderer.setIcon(this.iconForName(suggested.getNickname(), isSelected));
            return this.getRendererComponent(suggested.getNickname(), renderer, table, isSelected, row);
        }
        // Every column other than 1 keeps the label exactly as the parent renderer produced it.
        return renderer;
    }
}
