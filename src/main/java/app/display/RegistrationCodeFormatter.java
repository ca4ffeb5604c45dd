package app.display;

import app.client2.RegistrationState;
import app.lobby3.Attributes2;
import app.lobby3.LobbyKey;
import app.lobby3.LobbyRow;
import tournament.model.TournamentStatus;

/**
 * Reports a one-letter tournament registration code: "R" when the user is registered,
 * "T" for a ticket tournament and "F" for a ticket-only registration while the tournament
 * is announced, active or open, "P" for a password protected tournament and "-" otherwise.
 *
 */
public class RegistrationCodeFormatter implements CellFormatter {
	/*
	 * @see app.display.CellFormatter#format(app.lobby3.LobbyRow)
	 */
	public String format(LobbyRow row) {
		Attributes2 data = row.getAttributes();

		// A row without a status counts as UNAVAILABLE, so it can never get "T" or "F".
		TournamentStatus status = TournamentStatus.UNAVAILABLE;
		if (data.hasAttribute(LobbyKey.TOURNAMENT_STATUS))
			status = data.getTournamentStatus(LobbyKey.TOURNAMENT_STATUS);

		// Checks run in priority order. A registered user always sees "R", even for a ticket or
		// password protected tournament.
		if (data.hasAttribute(LobbyKey.TOURNAMENT_USER_REGISTRATION_STATUS)
			&& (data.getValue(LobbyKey.TOURNAMENT_USER_REGISTRATION_STATUS) == RegistrationState.REGISTERED))
			return "R";

		// A row flagged as both ticket and ticket-only shows "T". Password protection shows only
		// when neither ticket code applies.
		if (data.hasAttribute(LobbyKey.TOURNAMENT_TICKET)
			&& data.getBoolean(LobbyKey.TOURNAMENT_TICKET)
			&& ((status == TournamentStatus.ANNOUNCED) || (status == TournamentStatus.ACTIVE) || (status == TournamentStatus.OPEN)))
			return "T";

		if (data.hasAttribute(LobbyKey.TOURNAMENT_ONLY_TICKET_REGISTRATION)
			&& data.getBoolean(LobbyKey.TOURNAMENT_ONLY_TICKET_REGISTRATION)
			&& ((status == TournamentStatus.ANNOUNCED) || (status == TournamentStatus.ACTIVE) || (status == TournamentStatus.OPEN)))
			return "F";

		if (data.hasAttribute(LobbyKey.TOURNAMENT_PASSWORD_PROTECTED)
			&& data.getBoolean(LobbyKey.TOURNAMENT_PASSWORD_PROTECTED))
			return "P";

		return "-";
	}
}
