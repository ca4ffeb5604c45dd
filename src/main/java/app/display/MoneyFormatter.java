/*
 * Formats a credits amount read from the row, optionally hiding zero and scaling it by a
 * multiplier.
 */
package app.display;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import app.i18n.Credits;

class MoneyFormatter implements CellFormatter {
	private LobbyKey column;
	private int hideEmpty;
	private int level = 1;

	public MoneyFormatter(LobbyKey column, int hideEmpty) {
		this.column = column;
		this.hideEmpty = hideEmpty;
	}

	public MoneyFormatter(LobbyKey column, int hideEmpty, int level) {
		this(column, hideEmpty);
		this.level = level;
	}

	public MoneyFormatter(LobbyKey column) {
		this(column, 0);
	}

	public String format(LobbyRow row) {
		Credits value = row.getAmount(column);

		// hideEmpty 1 turns a zero amount into an empty cell before any scaling.
		if ((hideEmpty == 1) && value.isZero())
			return "";

		// level defaults to 1. With level 2, a big blind B is shown as 2B, the second limit level
		// used by the stakes range.
		if (level != 1)
			return value.multiply(level).format();

		return value.format();
	}
}
