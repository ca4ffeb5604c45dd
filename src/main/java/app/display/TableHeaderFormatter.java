package app.display;

import app.lobby3.Attributes2;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

/**
 * Reports a record value as a column header for the table.
 *
 */
public class TableHeaderFormatter implements RecordFormatter {
	private LobbyKey column;

	/**
	 * Initializes the formatter with the record field to use when reading
	 * record data.
	 * @param column Lobby field used for the column.
	 */
	public TableHeaderFormatter(LobbyKey column) {
		this.column = column;
	}

	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		return formatRecord(row.getAttributes());
	}

	/*
	 * @see app.display.RecordFormatter#formatRecord(app.lobby3.Attributes2)
	 */
	public String formatRecord(Attributes2 data) {
		// The header caption is the text of the state stored under the column key, not the raw
		// string that RawFieldFormatter would return for the same key.
		return data.getState(column).format();
	}
}
