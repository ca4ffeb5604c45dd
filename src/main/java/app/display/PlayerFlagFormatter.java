package app.display;

import app.client2.StarPlayerRepository;
import app.lobby.actions.LobbyQueryFilter;
import app.lobby3.LobbyRow;
import app.sessions.SessionId;

/**
 * Reports a status flag for a cash game table: "U" for a table accepted by the filter,
 * "*" for a table found in the lookup, "-" otherwise.
 *
 */
public class PlayerFlagFormatter implements CellFormatter {
	private final StarPlayerRepository lookup;
	private final LobbyQueryFilter filter;

	/**
	 * Initializes the formatter with player status references.
	 * @param lookup Lookup data for playing status.
	 * @param filter Session filter for particular tables.
	 */
	public PlayerFlagFormatter(StarPlayerRepository lookup, LobbyQueryFilter filter) {
		this.lookup = lookup;
		this.filter = filter;
	}

	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		SessionId id = SessionId.forTable(row.getId());

		// The filter is checked first, so a table that is both accepted and found in the lookup
		// shows "U", never "*".
		if (filter.accepts(id))
			return "U";

		// The lookup takes the row id boxed as a Long, while the filter gets a table session id
		// built from the same id.
		if (lookup.hasTalroTix(Long.valueOf(row.getId())))
			return "*";

		return "-";
	}
}
