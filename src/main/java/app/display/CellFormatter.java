package app.display;

import app.lobby3.LobbyRow;

/**
 * Converts some value taken from row data into a string that can be displayed in a
 * real table cell. The row does not indicate which value is desired; each formatter
 * knows which value it takes.
 *
 */
public interface CellFormatter {
	/**
	 * Formats some value taken from the row into a cell content.
	 * @param row Row whose data should be formatted.
	 * @return Cell display text.
	 */
	abstract String format(LobbyRow row);
}
