/*
 * Table model that, before each row replacement, saves the item in the selected row of the first
 * SortableTable listening to it. getSelectedItem can then return that item after the rows change.
 */
package app.tabs.buttons;

import java.util.EventListener;
import java.util.List;

import javax.swing.event.TableModelListener;

/**
 * A table model that remembers the item in the selected row.
 *
 */
public abstract class SelectedItemListModel extends SortableTableModel {
    private Object selectedItem;

    public SelectedItemListModel() {
        super();
    }

    public void setRows(List categoryQuotePairs) {
        // This must run before the rows are replaced, while the selected index still refers to the
        // old rows.
        updateSelectedItem();
        super.setRows(categoryQuotePairs);
    }

    public Object getSelectedItem() {
        return selectedItem;
    }

    private void updateSelectedItem() {
        SortableTable sourceTable = findTableModelListener();

        if (sourceTable != null) {
            int selectedRow = sourceTable.getSelectedRow();

            // With no selection (-1) or an index past the rows, the saved item is kept as is; it
            // stays null until first set.
            if ((selectedRow >= 0) && (selectedRow < rows2.size())) {
                selectedItem = rows2.get(selectedRow);
            }
        }
    }


    private SortableTable findTableModelListener() {
        // A JTable registers itself as a listener on its model, which is how the table is found
        // here.
        EventListener[] listeners = getListeners(TableModelListener.class);

        for (EventListener listener : listeners) {
            if (listener instanceof SortableTable) {
                return (SortableTable) listener;
            }
        }

        return null;
    }
}
