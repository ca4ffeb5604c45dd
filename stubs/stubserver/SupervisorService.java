/*
 * Stand-in for the session supervisor's cash-game info service (no supervisor is available),
 * reached over the game connection as HTTP service "supervisor-talrotix-session-info" (the
 * client's feature.supervisor.talrotix.service.name, session/supervisor/GameSupervisor). The client
 * asks for its session at a table with the headers table-id and session-counter (the counter the
 * seat reservation 1080 handed out). The answer is the body "reference,ticket" with code 200
 * (session/supervisor/SupervisorResponseParser), or one of the supervisor's result codes of
 * session/supervisor/ResultCodeMapper: 1 a header is missing, 2 a header is not a number, 4 the
 * player has no cash table open under that id on this connection. At a tournament table the client
 * asks "supervisor-tournament-session-info" with the header tournament_reference: answered while the
 * player sits at one of the tournament's tables, else 4.
 */
package stubserver;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

final class SupervisorService {

	static final String SERVICE = "supervisor-talrotix-session-info";
	/** The tournament's service: the header tournament_reference names the tournament. */
	static final String TOURNAMENT_SERVICE = "supervisor-tournament-session-info";

	static final int OK = 200;
	static final int MISSING_PARAMETER = 1;
	static final int INVALID_PARAMETER_FORMAT = 2;
	static final int NO_SESSION_FOUND = 4;

	/** The result code sent as the reply's status. */
	final int status;
	/** "reference,ticket" when the code is OK, else empty. */
	final String body;

	/** Answers one request of this connection; services are the connection's service handlers. */
	SupervisorService(Connection connection, Collection services, Map headers) {
		String tournament = (String) headers.get("tournament_reference");
		if (tournament != null) {
			// a tournament: one session per player and tournament while the player sits at one of its tables
			TournamentTable table = tournamentTable(services, tournament);
			this.status = table == null ? NO_SESSION_FOUND : OK;
			this.body = table == null ? "" : connection.config.playerId + "-" + tournament + "," + tournament + " " + table.name();
			connection.log("supervisor: tournament " + tournament + " -> " + status + " " + body);
			return;
		}
		String tableText = (String) headers.get("table-id");
		String counterText = (String) headers.get("session-counter");
		int code = OK;
		String answer = "";
		if (tableText == null || counterText == null) {
			code = MISSING_PARAMETER;
		} else if (!tableText.matches("\\d{1,9}") || !counterText.matches("\\d{1,18}")) {
			code = INVALID_PARAMETER_FORMAT;
		} else {
			int tableId = Integer.parseInt(tableText);
			long counter = Long.parseLong(counterText);
			TableGame table = cashTable(services, tableId);
			if (table == null || counter < 1) {
				code = NO_SESSION_FOUND;
			} else {
				// one session per player, table and seat reservation; the ticket names the table
				LobbyData.Node node = connection.server.lobbyData.node(tableId);
				String reference = connection.config.playerId + "-" + tableId + "-" + counter;
				String ticket = tableId + "-" + counter + " " + node.text(1011, "Table " + tableId);
				answer = reference + "," + ticket;
			}
		}
		connection.log("supervisor: table " + tableText + " counter " + counterText + " -> " + code + " " + answer);
		this.status = code;
		this.body = answer;
	}

	/** The table of the tournament with this reference the client's player sits at, or null. */
	private static TournamentTable tournamentTable(Collection services, String reference) {
		for (Iterator i = services.iterator(); i.hasNext();) {
			Object handler = i.next();
			if (handler instanceof LobbyService) {
				TournamentTable table = ((LobbyService) handler).seatedTournament(reference);
				if (table != null) {
					return table;
				}
			}
		}
		return null;
	}

	/** The cash table (not a tournament table) the client has joined as tableId, or null. */
	private static TableGame cashTable(Collection services, int tableId) {
		for (Iterator i = services.iterator(); i.hasNext();) {
			Object handler = i.next();
			if (handler instanceof LobbyService) {
				Object container = ((LobbyService) handler).container(tableId);
				if (container instanceof TableGame && ((TableGame) container).tournament == null) {
					return (TableGame) container;
				}
			}
		}
		return null;
	}
}
