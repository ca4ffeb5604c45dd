package app.display;

import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import time.Timestamp;
import time.TimeFormatter;
import time.TimeFormatterImpl;

/**
 * Formats a tournament start time for displaying in the tournament lobby.
 *
 */
public class StartTimeFormatter implements CellFormatter {
	private LobbyKey column;
	private TimeFormatter formatter;

	/**
	 * Initializes the formatter with the field to use when reading cell data.
	 * @param column Data field used when reading values.
	 */
	public StartTimeFormatter(LobbyKey column) {
		this.column = column;
		// Every instance starts with its own TimeFormatterImpl. The package-private setter can
		// replace it afterwards.
		setFormatter(new TimeFormatterImpl());
	}

	/**
	 * Sets the formatter used to format time values.
	 * @param formatter Time formatter.
	 */
	void setFormatter(TimeFormatter formatter) {
		this.formatter = formatter;
	}

	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		Timestamp time = row.getAttributes().getTime(column);
		return formatter.formatDayMonthTime(time);
	}
}
