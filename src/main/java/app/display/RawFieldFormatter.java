package app.display;

import app.lobby3.Attributes2;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

/**
 * Reports a single string record as is, without any formatting or translation rules.
 *
 */
class RawFieldFormatter implements RecordFormatter {
	private LobbyKey column;

	/**
	 * Initializes the formatter with the record field to use when reading
	 * record data.
	 * @param column Lobby field used for the column.
	 */
	public RawFieldFormatter(LobbyKey column) {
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
		// The stored string becomes the cell text unchanged, with no translation, state lookup or
		// fallback for the key.
		return data.getString(column);
	}
}
