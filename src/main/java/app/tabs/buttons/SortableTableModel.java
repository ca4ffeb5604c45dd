/*
 * Keeps a list of row objects and per-column comparators, and sorts that list in place whenever
 * rows are set or the sort column changes. Choosing the same column again flips its comparator
 * between ascending and descending, while a different column starts ascending. Each such change
 * fires a full data-changed event so the table redraws every row.
 */
package app.tabs.buttons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sessions.SessionComparator;

public abstract class SortableTableModel extends StringTableModel {
    /**
     * The row list is kept by reference: setRows sorts the caller's list in place, and getRows
     * returns that same list.
     */
    protected List rows2;
    protected Comparator sortComparator;
    protected Map comparators;
    protected int sortColumn;

    public SortableTableModel() {
        super();
        // A value of -1 means no sort column has been chosen.
        this.sortColumn = -1;
        this.setRows(new ArrayList());
        this.comparators = new HashMap();
    }

    public void setRows(final List rows) {
        this.rows2 = rows;
        this.clearRows();
        this.fireTableDataChanged();
    }

    // sorts the rows with the current comparator, if any
    protected void clearRows() {
        if (this.sortComparator != null && this.rows2 != null && this.rows2.size() > 0) {
            Collections.sort(this.rows2, this.sortComparator);
        }
    }

    public void clearRows2() {
        this.rows2.clear();
        this.fireTableDataChanged();
    }

    public int getRowCount() {
        return this.getRows().size();
    }

    public List getRows() {
        return this.rows2;
    }

    public int getSortColumn() {
        return this.sortColumn;
    }

    public void setSortColumn(final int sortColumn) {
        this.sortColumn = sortColumn;
        // The int column is autoboxed to an Integer key, matching the keys registerComparator
        // stores.
        final Comparator newComp = (Comparator) this.comparators.get(sortColumn);
        if (newComp == null) {
            // A column with no comparator clears sorting and returns without firing an event,
            // leaving the rows in their current order.
            this.sortComparator = null;
            return;
        }
        if (newComp == this.sortComparator) {
            // Registered comparators must be SessionComparator instances, or these casts throw
            // ClassCastException.
            final SessionComparator sc = (SessionComparator) this.sortComparator;
            sc.setDescending(!sc.isDescending());
        }
        else {
            this.sortComparator = newComp;
            final SessionComparator sc = (SessionComparator) this.sortComparator;
            sc.setDescending(false);
        }
        this.clearRows();
        this.fireTableDataChanged();
    }

    public boolean isColumnDescending(final int col) {
        final Object colObj = this.comparators.get(col);
        if (colObj != null && colObj instanceof SessionComparator) {
            return ((SessionComparator) this.comparators.get(col)).isDescending();
        }
        return false;
    }

    public void registerComparator(final int col, final Comparator comp) {
        this.comparators.put(col, comp);
    }
}
