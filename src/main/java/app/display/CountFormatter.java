/*
 * Shows an integer attribute of the row in decimal, followed by an optional suffix.
 */
package app.display;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

class CountFormatter implements CellFormatter {
	private LobbyKey field;
	private int zeroMode;
	private String suffixText;

	CountFormatter(LobbyKey field, String suffixText, int zeroMode) {
		this.field = field;
		this.suffixText = suffixText;
		this.zeroMode = zeroMode;
	}

	CountFormatter(LobbyKey field, int zeroMode) {
		this(field, "", zeroMode);
	}

	CountFormatter(LobbyKey field) {
		this(field, "", 0);
	}

	public String format(LobbyRow row) {
		int c = row.getAttributes().getInt(field);

		// Only zeroMode 1 turns a zero count into an empty cell. Any other mode prints it, so 0
		// with suffix "%" under mode 0 gives "0%".
		if ((zeroMode == 1) && (c == 0))
			return "";

		return Integer.toString(c) + suffixText;
	}
}
