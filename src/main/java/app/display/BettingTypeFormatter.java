package app.display;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

/**
 * Reports name of the betting type of the row.
 *
 */
public class BettingTypeFormatter implements CellFormatter {
	private LobbyKey column;

	/**
	 * Initializes the formatter with the field to use when reading cell data.
	 * @param column Data field used when reading values.
	 */
	public BettingTypeFormatter(LobbyKey column) {
		this.column = column;
	}

	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		// The cell shows the betting type's own text for the value under the column key, with no
		// translation here.
		return row.getAttributes().getBettingType(column).getShortLabel();
	}
}
