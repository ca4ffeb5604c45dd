/*
 * Renders a lobby table cell with the inherited text renderer. In column 0 it adds an icon picked
 * from the row's container id, the row's active index and the model's current seat.
 */
package app.tabs.buttons;

import java.awt.Component;
import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTable;

import app.client2.GameModel;
import app.client2.Table;
import lobby.tables.TablesTableModel;

public class IconColumnRenderer extends TextCellRenderer {
    public IconColumnRenderer(final Image normalBack, final Image rolloverBack, final Image pressedBack, final Image highlightBack, final GameModel dataSource) {
        super(normalBack, rolloverBack, pressedBack, highlightBack, dataSource);
    }

    public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, final boolean hasFocus, final int row, final int column) {
        final SortableTable st = (SortableTable) table;
        final JLabel renderer = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        final TablesTableModel qtm = (TablesTableModel) st.getModel();
        // A row index at or beyond the end of the model's list returns null instead of a
        // component, so get(row) below is never reached with an out-of-range index.
        if (row >= qtm.getRows().size()) {
            return null;
        }
        final Table qt = (Table) qtm.getRows().get(row);
        if (column == 0) {
            // The choice is made in iconForValue. An active index equal to the current seat gives
            // the default icon, and a container id in the starred set gives the main icon.
            // Otherwise no icon is set.
            renderer.setIcon(this.iconForValue(qt.getContainerId(), qt.getActiveIndex(), qtm.getCurrentSeat(), isSelected));
        }
        return renderer;
    }
}
