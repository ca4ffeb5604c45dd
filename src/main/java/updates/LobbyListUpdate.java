package updates;

import java.util.Collections;
import java.util.List;

import sorting.SortSpec;

/**
 * A whole server-driven lobby list: the header names the list, the body holds its rows and the
 * view its columns, cells and sorting. It replaces whatever the client held for that list.
 */
public class LobbyListUpdate {
	private final Header header;
	private final Body body;
	private final View view;

	public LobbyListUpdate(Header header, Body body, View view) {
		this.header = header;
		this.body = body;
		this.view = view;
	}

	public Header getHeader() {
		return header;
	}

	public Body getBody() {
		return body;
	}

	public View getView() {
		return view;
	}

	/** Identifies the list the update is for. */
	public static class Header {
		private final String listId;

		public Header(String listId) {
			this.listId = listId;
		}

		public String getListId() {
			return listId;
		}
	}

	/** The rows of the list, as lobby rows keyed by their row ids. */
	public static class Body {
		private final List rows;

		public Body(List rows) {
			this.rows = Collections.unmodifiableList(rows);
		}

		public List getRows() {
			return rows;
		}
	}

	/** How the list is shown: column names, cell values and the sort the server applied. */
	public static class View {
		private final List columns;
		private final List cells;
		private final SortSpec sorting;

		public View(List columns, List cells, SortSpec sorting) {
			this.columns = Collections.unmodifiableList(columns);
			this.cells = Collections.unmodifiableList(cells);
			this.sorting = sorting;
		}

		public List getColumns() {
			return columns;
		}

		public List getCells() {
			return cells;
		}

		public SortSpec getSorting() {
			return sorting;
		}
	}
}
