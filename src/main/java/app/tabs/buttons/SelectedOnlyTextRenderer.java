/*
 * Passes the real value to the highlight renderer only for selected cells and an empty string for
 * all others. The remaining arguments, including row and column, reach the superclass unchanged.
 */
package app.tabs.buttons;

import app.client2.GameModel;
import ui.tags.TagGroup;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

import javax.swing.JButton;
import javax.swing.JTable;

/**
 * Delegates to {@link HighlightCellRenderer} but also sets the content to the
 * empty string if the cell is not selected.
 */
public class SelectedOnlyTextRenderer extends HighlightCellRenderer {
    public SelectedOnlyTextRenderer(final Color evenColor,
                                    final Color oddColor,
                                    final Image normalImage,
                                    final Image hoverImage,
                                    final Image pressedImage,
                                    final Image disabledImage,
                                    final JButton selectButton,
                                    final TagGroup defaultTags,
                                    final GameModel model) {
        super(evenColor, oddColor, normalImage, hoverImage, pressedImage,
                disabledImage, selectButton, defaultTags, model);
    }

    public Component getTableCellRendererComponent(final JTable table,
            final Object value, final boolean isSelected,
            final boolean hasFocus, final int row, final int column) {
        // The check uses the isSelected flag that JTable passes for each cell, so a row loses its
        // text once the selection moves away and the row is repainted.
        if (isSelected) {
            return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
        return super.getTableCellRendererComponent(table, "", isSelected, hasFocus, row, column);
    }
}
