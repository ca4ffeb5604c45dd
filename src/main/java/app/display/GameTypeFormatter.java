package app.display;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

/**
 * Extracts game type for the current row.
 *
 */
public class GameTypeFormatter implements CellFormatter {
	private LobbyKey column;

	/**
	 * Initializes formatter for reading cell data in a row.
	 * @param column Column in the row to read.
	 */
	public GameTypeFormatter(LobbyKey column) {
		this.column = column;
	}

	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		// The cell shows the game type's own text. bettingAndGameType puts it after the betting
		// type, separated by a space.
		return row.getAttributes().getGameType(column).getShortLabel();
	}
}
