package app.display;

import app.lobby3.Attributes2;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

/**
 * Formats tournament status into text which can be displayed in the lobby.
 *
 */
public class StatusFormatter implements CellFormatter {
	private LobbyKey column;

	/**
	 * Initializes the formatter with the field to use when reading cell data.
	 * @param column Data field used when reading status value.
	 */
	public StatusFormatter(LobbyKey column) {
		this.column = column;
	}

	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		Attributes2 data = row.getAttributes();
		// The status is read with no presence check, unlike RegistrationCodeFormatter, where a
		// missing status counts as UNAVAILABLE.
		return data.getTournamentStatus(column).getText();
	}
}
