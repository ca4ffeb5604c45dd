package app.display;

import app.lobby3.Attributes2;

/**
 * Cell formatter that can also format a single attribute record, without a row.
 *
 */
public interface RecordFormatter extends CellFormatter {
	/**
	 * Formats value of a single result table record.
	 * @param data Record data.
	 * @return Cell display text.
	 */
	abstract String formatRecord(Attributes2 data);
}
