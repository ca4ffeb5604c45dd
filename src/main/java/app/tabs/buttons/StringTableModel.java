/*
 * Table model over a list of String arrays, one per row, with column names taken from an array.
 * Editing is allowed only in columns marked through setColumnEditable.
 */
package app.tabs.buttons;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Includes functionality for editing certain cells.

 *
 */
public class StringTableModel extends AbstractTableModel {
    private String[] columnNames = new String[0];  // Initialize to empty so that we won't need to check for null
    private Vector rows = new Vector();
    private Set editableColumns = new HashSet();

    public void setColumnNames(String[] columnNames2) {
        columnNames = columnNames2;
        // A structure change lets the table rebuild its columns from the new names.
        fireTableStructureChanged();
    }

    public void setRows(String[][] rows2) {
        clearRows();

        for (int i = 0; i < rows2.length; i++) {
            addRow(rows2[i]);
        }

        // One data-changed event is fired after all rows are added; the row arrays are stored as
        // given.
        fireTableDataChanged();
    }

    private void addRow(String[] column) {
        rows.add(column);
    }

    private void clearRows() {
        rows.clear();
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public Object getValueAt(int row, int column) {
        // Each row array needs at least getColumnCount entries.
        return ((String[]) (rows.get(row)))[column];
    }

    public String getColumnName(int column) {
        String name = columnNames[column];

        // A null or empty name is replaced by a single space.
        if ((name == null) || name.equals("")) {
            name = " ";

        }

        return name;
    }

    public boolean isCellEditable(int row, int column) {
        // Column indexes are boxed to Integer for the set lookup. Marking a column fires no event,
        // and nothing here unmarks one.
        return editableColumns.contains(column);
    }

    public void setColumnEditable(int columnIndex) {
        editableColumns.add(columnIndex);
    }
}
