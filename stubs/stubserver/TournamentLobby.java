/*
 * Stand-in for the game server's tournament lobby containers (no server is available): a
 * scheduled tournament (tour-lobby node; 2000-series, app/protocol/messages/* read by
 * messages4/MessageParser) or a sit-and-go waiting list (sng-lobby node; 3000-series,
 * messages3/* read by net/soltetix/MessageParser). It answers the state request 2025 with the
 * static state 2053, the state 2000 with the prize pool 2023 and its prizes 2028, the entrants 2045,
 * tables 2046, standings 2047, finished players 2048 and state complete 2049; a waiting list gets its state 3002
 * (with its prizes) on join. Registration changes (made over the pfs-reg HTTP service, see
 * Connection) arrive as 2013/2001 and 2002/2014, or 3003/3000 and 3004/3001. A running or
 * finished tournament's state carries its start time (6002) as actualStartTime and
 * millisSinceStart, the play time left to its break and, with an add-on, to the add-on, and the
 * level and average stack at the player's table; its tables are played by TournamentTable.
 */
package stubserver;

import java.io.IOException;
import java.util.List;

final class TournamentLobby implements LobbyService.Container {

	private final LobbyService lobby;
	private final Connection connection;
	private final int gcId;
	private final LobbyData.Node data;
	private final boolean sitAndGo;

	/** A sit-and-go fills this long after the player registered, and starts this long after it is full. */
	static final long FILL_MILLIS = 3000L;
	static final long START_MILLIS = 5000L;

	TournamentLobby(LobbyService lobby, int gcId, LobbyData.Node data) {
		this.lobby = lobby;
		this.connection = lobby.connection;
		this.gcId = gcId;
		this.data = data;
		this.sitAndGo = "sng-lobby".equals(data.lobby);
	}

	/** The reference the pfs-reg service names this tournament by. */
	String reference() {
		return sitAndGo ? String.valueOf(data.number(1007, gcId)) : data.text(5001, String.valueOf(gcId));
	}

	boolean isSitAndGo() {
		return sitAndGo;
	}

	public void onJoined() {
		if (sitAndGo) {
			send(writeSitAndGoState(new Wire.Out().u16(3002)));
		}
	}

	public void onLeft() {
		connection.log("left tournament lobby " + gcId);
	}

	public void onData(byte[] message) throws IOException {
		Wire.In in = new Wire.In(message);
		int id = in.u16();
		switch (id) {
		case 2025: // state request
			sendState();
			seatStartedSitAndGo();
			break;
		case 2008: // table player list subscription: TableKey (long container, int table)
			sendTablePlayers(in.readLong(), in.readInt());
			break;
		case 2010: // cancel it
		case 2026: // table for player
		case 2033: // addon
		case 2036: // rebuy
		case 2040: // decline rebuy
			connection.log("tournament " + gcId + ": request " + id + " (the tournament is not running)");
			break;
		default:
			connection.log("tournament " + gcId + ": message " + id + " not handled: " + Wire.hex(message));
		}
	}

	/** Called after a registration change for this tournament was confirmed. */
	void onRegistration(boolean registered) {
		ServerConfig c = connection.config;
		if (sitAndGo) {
			if (registered) {
				send(new Wire.Out().u16(3003));
				send(new Wire.Out().u16(3000).u16(1).i32(c.playerId).utf(c.nick).i64(System.currentTimeMillis()));
			} else {
				send(new Wire.Out().u16(3004).u8(0));
				send(new Wire.Out().u16(3001).u16(1).i32(c.playerId).utf(c.nick).i64(System.currentTimeMillis()));
			}
		} else if (registered) {
			// the entrant first: the client looks the registered player up by id when 2001 arrives
			send(new Wire.Out().u16(2013).u16(1).i32(c.playerId).utf(c.nick));
			send(new Wire.Out().u16(2001));
			sendPrizes();
		} else {
			send(new Wire.Out().u16(2002));
			send(new Wire.Out().u16(2014).u16(1).i32(c.playerId));
			sendPrizes();
		}
	}

	private boolean registered() {
		return connection.server.isRegistered(reference());
	}

	/** Entrants from the data (the stand-in opponent stands for them) plus the player when registered. */
	private int entrants() {
		return opponentEntered() + (registered() ? 1 : 0) + fillers();
	}

	/** The stand-in opponents who filled a sit-and-go: its enrolled count above the data's and the player's. */
	private int fillers() {
		return sitAndGo ? (int) Math.max(0, data.number(1004, 0) - data.initial(1004) - (registered() ? 1 : 0)) : 0;
	}

	/** (int id, UTF nick, long time) of the stand-in opponents from..from + n - 1 that fill a sit-and-go. */
	private static Wire.Out writeFillers(Wire.Out out, ServerConfig c, int from, int n) {
		for (int i = from; i < from + n; i++) {
			out.i32(c.opponentId + 1 + i).utf(c.opponentNick + " " + (i + 2)).i64(System.currentTimeMillis());
		}
		return out;
	}

	/**
	 * The player registered for the sit-and-go waiting list: after FILL_MILLIS stand-in opponents
	 * take its free seats (3000; its enrolled count 1004 goes up to its seats), and START_MILLIS
	 * later it starts as its tournament node (lobby sng-tour, whose 9005 names the waiting list):
	 * the player is entered there and leaves the waiting list, which is as the data gave it again
	 * (3001), the tournament lobby's lists show the tournament (a later run is a tournament of its own,
	 * LobbyData.nextRun), and the client is told it joined the tournament's container (202, a partition "P5P",
	 * whose info 194 says it runs). The client opens it; its state names the waiting list (the
	 * client's sit-and-go start path opens the tournament's tab) and 2029 opens its table.
	 */
	static void fillSitAndGo(final LobbyService lobby, final LobbyData.Node list, final String reference) {
		final Connection connection = lobby.connection;
		List tours = connection.server.lobbyData.nodes("sng-tour");
		LobbyData.Node found = null;
		for (int i = 0; i < tours.size(); i++) {
			LobbyData.Node t = (LobbyData.Node) tours.get(i);
			found = t.number(9005, 0) == list.id ? t : found;
		}
		final LobbyData.Node tour = found;
		if (tour == null) {
			return;
		}
		final int seats = (int) list.number(1009, 6);
		final int free = seats - (int) list.number(1004, 0);
		final int from = (int) list.number(1004, 0) - (int) list.initial(1004) - 1;
		connection.schedule(new Runnable() {
			public void run() {
				if (!connection.server.isRegistered(reference) || free <= 0) {
					return;
				}
				connection.log("sit and go " + reference + ": " + free + " stand-in opponents fill it");
				if (lobby.container(list.id) != null) {
					lobby.sendToContainer(list.id, writeFillers(new Wire.Out().u16(3000).u16(free), connection.config, from, free).bytes());
				}
				list.put(new LobbyData.Prop(1004, 4, Integer.valueOf(seats)));
				lobby.nodeChanged(list);
				connection.schedule(new Runnable() {
					public void run() {
						start(lobby, list, reference, tour, from + free);
					}
				}, START_MILLIS);
			}
		}, FILL_MILLIS);
	}

	private static void start(LobbyService lobby, LobbyData.Node list, String reference, LobbyData.Node tour, int fillers) {
		Connection connection = lobby.connection;
		if (!connection.server.setRegistered(reference, false)) {
			return;
		}
		if (tour.number(6009, 0) != 0) { // an earlier run started (the client may hold its tab): this run is a tournament of its own
			tour = connection.server.lobbyData.nextRun(tour);
		}
		connection.server.setRegistered(tour.text(5001, String.valueOf(tour.id)), true);
		tour.put(new LobbyData.Prop(6009, 2, Integer.valueOf(2)));
		long now = System.currentTimeMillis();
		tour.put(new LobbyData.Prop(6002, 5, Long.valueOf(now)));
		// its registration opened with the player's (the fill and the start followed) and closed at the start
		tour.put(new LobbyData.Prop(6003, 5, Long.valueOf(now - FILL_MILLIS - START_MILLIS)));
		tour.put(new LobbyData.Prop(6004, 5, Long.valueOf(now)));
		connection.log("sit and go " + reference + " starts as tournament " + tour.id);
		lobby.nodeListed(tour);
		if (lobby.container(list.id) != null) {
			ServerConfig c = connection.config;
			Wire.Out removed = new Wire.Out().u16(3001).u16(fillers + 1).i32(c.playerId).utf(c.nick).i64(System.currentTimeMillis());
			lobby.sendToContainer(list.id, writeFillers(removed, c, 0, fillers).bytes());
		}
		list.put(new LobbyData.Prop(1004, 4, Integer.valueOf((int) list.initial(1004))));
		lobby.nodeChanged(list);
		// JoinedGameContainersInfo: flag, u16 n x (int container, UTF type), int request
		lobby.send(new Wire.Out().u8(202).i32(1).u16(1).i32(tour.id).utf("P5P").i32(0));
	}

	/** A started sit-and-go seats its entrant at its table (2029; the client opens it) until the player sits there. */
	private void seatStartedSitAndGo() {
		if (data.get(9005) != null && data.number(6009, 1) == 2 && registered() && lobby.seatedTournament(reference()) == null) {
			send(new Wire.Out().u16(2029).i64(gcId * 100L + 1).i32(1));
		}
	}

	/** 1 when the data file gives the tournament entrants of its own (the opponent stands for them). */
	private int opponentEntered() {
		return data.initial(sitAndGo ? 1004 : 6008) > 0 ? 1 : 0;
	}

	private Wire.Out writeEntrants(Wire.Out out, boolean withTime) {
		ServerConfig c = connection.config;
		int base = opponentEntered();
		out.u16(entrants());
		if (base > 0) {
			out.i32(c.opponentId).utf(c.opponentNick);
			if (withTime) {
				out.i64(System.currentTimeMillis() - 60000);
			}
		}
		if (registered()) {
			out.i32(c.playerId).utf(c.nick);
			if (withTime) {
				out.i64(System.currentTimeMillis());
			}
		}
		return writeFillers(out, c, 0, fillers());
	}

	private void sendState() {
		ServerConfig c = connection.config;
		// 2053 TourStaticState
		Wire.Out s = new Wire.Out().u16(2053).utf(reference()).utf(data.text(6000, "Tournament " + gcId)).u8(0)
				.utf(data.text(6001, "")).u16(0);
		s.u8(1).i64(data.number(6002, System.currentTimeMillis() + 3600000L));
		s.u8(1).i64(data.number(6004, data.number(6002, System.currentTimeMillis() + 3600000L)));
		s.u8(1).i64(data.number(6003, System.currentTimeMillis()));
		s.u8((int) data.number(6005, 0)).u8((int) data.number(6006, 1));
		s.i64(data.number(6007, 0)).i64(data.number(6021, 0)).utf(data.text(6011, "USD"));
		// maxEntrants: the seat limit the lobby row shows (6013)
		int perTable = (int) data.number(6013, 9);
		s.i32(perTable).i64(data.number(6014, 1500));
		TournamentTable.writeBreakRule(s, connection, data); // a tournament played at a table has breaks
		s.i32(perTable);
		writeLevels(s, (int) data.number(6015, 1), data.number(6016, 600000), (int) data.number(6017, 0));
		s.u8(0).u8((int) data.number(6020, 1));
		// calneZoId: a started sit-and-go names its waiting list (9005)
		if (data.get(9005) != null) {
			s.u8(1).i32((int) data.number(9005, 0));
		} else {
			s.u8(0);
		}
		s.u8((int) data.number(6010, 1));
		s.u8(0).u8(0).bool(false);
		TournamentTable.writeAddonRebuy(s, connection, data); // and rebuys and an add-on
		s.u16(0).bool(data.number(6051, 0) != 0);
		for (int i = 0; i < 10; i++) {
			s.bool(false);
		}
		send(s);
		sendTourState();
		send(writeEntrants(new Wire.Out().u16(2045), false));
		// 2046 tables: a running tournament (status 2) plays at one table, the opponent's.
		Wire.Out tables = new Wire.Out().u16(2046);
		if (data.number(sitAndGo ? 1005 : 6009, 1) == 2) {
			long stack = data.number(6014, 1500);
			tables.u16(1).i64(gcId * 100L + 1).i32(1).i64(stack + stack / 5).i64(stack - stack / 5).i32(entrants());
		} else {
			tables.u16(0);
		}
		send(tables);
		send(new Wire.Out().u16(2047).u16(0));
		// 2048 finished players: a finished tournament (status 4) was won by the winner at its table
		// (9006), else by the opponent, with the first place's share of the pool.
		Wire.Out finished = new Wire.Out().u16(2048);
		if (!sitAndGo && data.number(6009, 1) == 4) {
			finished.u16(1).i32((int) data.number(9006, c.opponentId)).u8(1).i64(share(pool(data), paid(data), 0)).u16(0).i32(1);
		} else {
			finished.u16(0);
		}
		send(finished);
		send(new Wire.Out().u16(2049));
	}

	/** 2000 TourState = MyTourState + TourDynamicState, then the prizes (also after the rebuy period opened at a seat, a rebuy or an add-on, see TournamentTable). */
	void sendTourState() {
		ServerConfig c = connection.config;
		// myTable: a started sit-and-go names the player's table (the client's start path seats
		// the player there and drops the waiting list's registration)
		Wire.Out st = new Wire.Out().u16(2000).u8(0).u8(0);
		if (data.get(9005) != null && data.number(6009, 1) == 2 && registered()) {
			st.u8(1).i64(gcId * 100L + 1).i32(1);
		} else {
			st.u8(0);
		}
		st.i32(c.playerId).u8(0).bool(registered()).bool(false).u8(0).u8(0).u8(0);
		// a running (2) or finished (4) tournament started at its start time: millisSinceStart and
		// actualStartTime give its clock and duration
		int status = (int) data.number(6009, 1);
		long start = data.number(6002, System.currentTimeMillis() + 3600000L);
		boolean started = status == 2 || status == 4;
		st.u8(status).u8(0);
		if (started) {
			st.u8(1).i64(System.currentTimeMillis() - start);
		} else {
			st.u8(0);
		}
		st.i32(entrants()).i32(0).i64(pool(data)).u8(0).i32(paid(data)).i32(0);
		// currentLevel: the first level until the tournament starts (levels are one-based), then the
		// level at the player's table
		TournamentTable table = lobby.seatedTournament(reference());
		st.u8(1).i32(table != null ? table.level() : 1);
		// playTimeLeftToBreak, breakTimeLeft, levelTimeLeft, averageStack (at the player's table);
		// actualStartTime; playTimeLeftToAddon, addonTimeLeft, rebuyTimeLeft
		if (started) {
			TournamentTable.writeTimeLeftToBreak(st, connection, data, table);
		} else {
			st.u8(0);
		}
		st.u8(0).u8(0);
		if (table != null) {
			st.u8(1).i64(table.averageStack());
		} else {
			st.u8(0);
		}
		if (started) {
			st.u8(1).i64(start);
		} else {
			st.u8(0);
		}
		if (started) {
			TournamentTable.writeTimeLeftToAddon(st, connection, data, table);
		} else {
			st.u8(0);
		}
		st.u8(0).u8(0);
		st.i32(0).i32(0).bool(false).bool(false).bool(false);
		send(st);
		sendPrizes();
	}

	/**
	 * 2023 PrizePoolUpdate, 2028 PrizeListUpdate: the pool (the one the lobby lists) split over the
	 * places paid as for a sit-and-go.
	 */
	private void sendPrizes() {
		send(new Wire.Out().u16(2023).i64(pool(data)));
		send(writePrizes(new Wire.Out().u16(2028), pool(data), paid(data)));
	}

	/** The pool the lobby lists (6012), which registrations (Connection), rebuys and add-ons add their buy-ins to; the prizes and the finish's payout (TournamentTable) split it. */
	static long pool(LobbyData.Node data) {
		return data.number(6012, 0);
	}

	/** The places paid, three unless the data gives them. */
	static int paid(LobbyData.Node data) {
		return (int) data.number(6019, 3);
	}

	/** 2009: the players at the running tournament's table: the opponent, and the player if registered. */
	private void sendTablePlayers(long container, int table) {
		ServerConfig c = connection.config;
		long stack = data.number(6014, 1500);
		Wire.Out out = new Wire.Out().u16(2009).i64(container).i32(table).u16(entrants());
		if (opponentEntered() > 0) {
			out.i32(c.opponentId).i32(0).i64(stack + stack / 5);
		}
		if (registered()) {
			out.i32(c.playerId).i32(1).i64(stack - stack / 5);
		}
		send(out);
	}

	/** LevelStructure: u16 n x Level (opt ante, small bet), LevelUpRule (u8 type, opt length, opt hands). */
	private static void writeLevels(Wire.Out out, int ruleType, long length, int hands) {
		long[] bets = {20, 40, 60, 100, 200, 400, 600, 1000};
		out.u16(bets.length);
		for (int i = 0; i < bets.length; i++) {
			out.u8(0).i64(bets[i]);
		}
		out.u8(ruleType);
		if (ruleType == 1) {
			out.u8(1).i64(length).u8(0);
		} else {
			out.u8(0).u8(1).i32(hands > 0 ? hands : 10);
		}
	}

	/** 3002: DynamicState then StaticState of the waiting list. */
	private Wire.Out writeSitAndGoState(Wire.Out out) {
		out.i32(entrants()).u8(0).u8(1);
		writeEntrants(out, true);
		out.i32((int) data.number(1007, gcId)).utf(data.text(1000, "Sit and go " + gcId)).utf(data.text(1021, ""))
				.u16(0).u8((int) data.number(1001, 0)).u8((int) data.number(1002, 1));
		int seats = (int) data.number(1009, 6);
		out.i64(data.number(1003, 0)).i32(seats).i32(seats).i64(data.number(1012, 0));
		writeLevels(out, (int) data.number(1017, 1), data.number(1018, 300000), (int) data.number(1019, 0));
		long pool = data.number(1016, 0);
		int paid = (int) data.number(1020, 2);
		out.i64(data.number(1015, 1500)).i64(pool).i32(paid);
		writePrizes(out.u8(1), pool, paid);
		out.i64(0).i64(0).u8(0).u8(0).u16(0).bool(false);
		for (int i = 0; i < 10; i++) {
			out.bool(false);
		}
		return out;
	}

	/** Prizes (u16 n x (long cash, u16 no tickets)): the pool split over the places paid, the first place taking the larger share. */
	private static Wire.Out writePrizes(Wire.Out out, long pool, int paid) {
		out.u16(paid);
		for (int place = 0; place < paid; place++) {
			out.i64(share(pool, paid, place)).u16(0);
		}
		return out;
	}

	/** The share of the place (zero-based) in the pool. */
	static long share(long pool, int paid, int place) {
		return place == 0 && paid > 1 ? pool * 65 / 100 : (paid > 1 ? (pool * 35 / 100) / (paid - 1) : pool);
	}

	private void send(Wire.Out message) {
		lobby.sendToContainer(gcId, message.bytes());
	}
}
