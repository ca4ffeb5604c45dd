/*
 * Builds the tournament name cell and prefixes an icon marker when flags apply: "P" when the
 * record marks password protection and "*" when the lookup knows the tournament reference. Row and
 * record paths share formatRecord.
 */
package app.display;

import app.client2.StarPlayerRepository;
import app.lobby3.Attributes2;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;

public class TournamentNameFormatter implements RecordFormatter {
	private final StarPlayerRepository lookup;

	public TournamentNameFormatter(StarPlayerRepository lookup) {
		this.lookup = lookup;
	}

	public String formatRecord(Attributes2 record) {
		String name = record.getString(LobbyKey.TOURNAMENT_NAME);
		String flags = "";
		if (isPasswordProtected(record))
			flags = "P";

		// Flags are joined by a comma, so both conditions give "[icons:P,*]" before the name. One
		// gives "[icons:P]" or "[icons:*]", and none leaves the name unchanged.
		if (hasReference(record)) {
			if (!flags.equals(""))
				flags = flags + ",";
			flags = flags + "*";
		}

		if (!flags.equals(""))
			name = "[icons:" + flags + "]" + name;
		return name;
	}

	public String format(LobbyRow row) {
		return formatRecord(row.getAttributes());
	}

	/**
	 * A missing attribute counts as not protected, so getBoolean is read only when the attribute
	 * is present.
	 */
	private boolean isPasswordProtected(Attributes2 data) {
		return data.hasAttribute(LobbyKey.TOURNAMENT_PASSWORD_PROTECTED)
		&& data.getBoolean(LobbyKey.TOURNAMENT_PASSWORD_PROTECTED);
	}

	private boolean hasReference(Attributes2 data) {
		return lookup.hasTour(data.getString(LobbyKey.TOURNAMENT_REFERENCE));
	}
}
