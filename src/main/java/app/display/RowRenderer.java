package app.display;

import app.lobby3.Attributes2;
import app.lobby3.LobbyHeaders;

/**
 * Renders lobby table rows using table column formatters.
 *
 */
public class RowRenderer {
	private RecordFormatter[] columns;
	private CellFormatter[] summaryColumns;

	/**
	 * Initializes the renderer with column formatters.
	 * @param columns Column formatters.
	 * @param summaryColumns Formatters for the table expander.
	 */
	public RowRenderer(RecordFormatter[] columns, CellFormatter[] summaryColumns) {
		this.columns = columns;
		this.summaryColumns = summaryColumns;
	}

	/**
	 * Formats attribute data into row cell strings.
	 * @param headers Headers to format.
	 * @return Formatted headers.
	 */
	public String[] formatRow(LobbyHeaders headers) {
		// Only the headers' attribute data is used, which is why every column formatter must be a
		// RecordFormatter.
		Attributes2 data = headers.getData();
		return formatCells(this.columns, data);
	}

	/**
	 * Formats attributes into cells using formatters that operate on attribute set (not tournament rows).
	 * @param formatters Column formatters to use. Each formatter should know which value to take.
	 * @param data Attributes data to format.
	 * @return Formatted cells.
	 */
	String[] formatCells(RecordFormatter[] formatters, Attributes2 data) {
		// One cell per formatter, in formatter order, so the cell order follows the array. An
		// empty formatter array gives an empty row.
		String[] results = new String[formatters.length];
		for (int i = 0; i < formatters.length; i++) {
			results[i] = formatters[i].formatRecord(data);
		}
		return results;
	}
}
