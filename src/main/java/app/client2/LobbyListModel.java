package app.client2;

import app.lobby3.LobbyRow;
import app.lobby3.LobbyRowId;
import columns.ColumnSet;
import policies.SortOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server-driven lobby list the client shows: which list it is, its rows by row id, its
 * columns, cells and sort order. A whole list replaces the contents; row updates and removals
 * change the rows of the list held.
 */
public class LobbyListModel {
	private String listId;
	private final Map rowsById = new LinkedHashMap();
	private ColumnSet columns = new ColumnSet(Collections.EMPTY_LIST);
	private List cells = Collections.EMPTY_LIST;
	private SortOrder sortOrder = SortOrder.UNSORTED;

	public void setContents(String listId, Collection rows, ColumnSet columns, List cells, SortOrder sortOrder) {
		this.listId = listId;
		rowsById.clear();
		putRows(rows);
		this.columns = columns;
		this.cells = new ArrayList(cells);
		this.sortOrder = sortOrder;
	}

	/** A known row gets the new values merged in; an unknown row is added at the end. */
	public void updateRows(Collection rows) {
		putRows(rows);
	}

	public void removeRows(Collection rows) {
		for (Iterator it = rows.iterator(); it.hasNext();) {
			rowsById.remove(((LobbyRow) it.next()).getRowId());
		}
	}

	private void putRows(Collection rows) {
		for (Iterator it = rows.iterator(); it.hasNext();) {
			LobbyRow row = (LobbyRow) it.next();
			LobbyRowId id = row.getRowId();
			LobbyRow old = (LobbyRow) rowsById.get(id);
			rowsById.put(id, old == null ? row : LobbyRow.merge(old, row));
		}
	}

	public String getListId() {
		return listId;
	}

	public List getRows() {
		return new ArrayList(rowsById.values());
	}

	public LobbyRow getRow(LobbyRowId id) {
		return (LobbyRow) rowsById.get(id);
	}

	public ColumnSet getColumns() {
		return columns;
	}

	public List getCells() {
		return Collections.unmodifiableList(cells);
	}

	public SortOrder getSortOrder() {
		return sortOrder;
	}
}
