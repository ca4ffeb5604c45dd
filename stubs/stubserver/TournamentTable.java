/*
 * Stand-in for the game server's running scheduled tournament at one of its tables (no server is
 * available): a tour-table node of lobby-data.txt (e.g. 50601, table 1 of the tour-lobby node 506)
 * is played by TableGame as a tournament table, and this part keeps the tournament's rules for the
 * player seated there. The table's game state carries a game context other than 5 (the client's
 * app/action/HandUtils takes 5 for a cash table, anything else for a tournament table); the player
 * sits down with the tournament's starting stack (no money is taken at the table). After every HANDS_PER_LEVEL
 * hands the level goes up: 1106 LevelUpBroadcast at the table and 2015 LevelUpIndication to the
 * tournament (past the level structure's last level, that level goes on). The break after every
 * BREAK_AFTER_LEVEL levels (2042) and the add-on at ADDON_LEVEL (2043)
 * are announced when they are next, with the last hand before them; each break is held (2018, no
 * hands) and ended (2019), the add-on opens (2031) and closes a level later (2032), which also ends
 * the rebuy period (2041). While the rebuy period lasts,
 * a bust stack after a hand brings a rebuy offer (2038 to the tournament, 1123 at the table) and
 * holds the table until the player answers. Requests on the tournament
 * container: 2036 rebuy -> 2037 (code 0 with the chips, 2 quota, 3 stack too big, 4 period over,
 * 1 no funds) + 2039; 2033 add-on -> 2034 (0 with the chips, 2 not active, 1 no funds) + 2035;
 * 2040 decline. A rebuy or add-on adds the buy-in to the tournament's prize pool, and its state
 * (2000: the level and average stack here) and prizes follow. A bust player without a rebuy is eliminated: 1099 at the table (seat, rank), 2012
 * to the tournament (rank, prize) and the seat is freed. Tournament messages are sent on the
 * tournament's container (the client joined it when it opened the tournament's lobby). The player
 * opening the table is seated by the tournament (entered late if not registered, paying the buy-in and
 * fee as a registration does, and not seated when the balance is short of them: 2013 + 2001, then
 * 2029 seated, 2027 has table and 2007 its stack; after each hand 2007 gives both stacks); blinds
 * are forced. The tournament's static state (2053, written
 * by TournamentLobby) gets its break rule and add-on / rebuy settings from writeBreakRule and
 * writeAddonRebuy when the tournament has a table here. Table 1 breaks up after MOVE_AFTER_HANDS
 * hands when the tournament has a table 2 (node id * 100 + 2): 1095 at table 1 (seat, GameKey of
 * table 2) and 2029 for table 2 to the tournament (the client opens it), and the player leaves
 * table 1; table 2 takes the tournament's state and the player's stack over when the client joins
 * it, and once its window is up (MOVE_NOTICE_MILLIS) 2011 (TableKey from, TableKey to) moves table
 * 1's window there. The player eliminated heads-up, or the opponent (seat 0) left without chips,
 * ends the tournament: 2006 with both finishers (the winner first, with the larger share of the pool);
 * the winner stays seated and 1067 restates its stack at the table.
 */
package stubserver;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;

final class TournamentTable {

	/** Game context of a tournament table: any value but 5 (a cash table) to the client. */
	static final int GAME_CONTEXT = 1;

	static final int HANDS_PER_LEVEL = 2;
	static final int BREAK_AFTER_LEVEL = 2;
	static final long BREAK_MILLIS = 20000L;
	static final int ADDON_LEVEL = 3;
	static final int MAX_REBUYS = 2;
	static final long OFFER_MILLIS = 30000L;
	/** Hands played at table 1 before it breaks up and its player moves to table 2 (after the break). */
	static final int MOVE_AFTER_HANDS = 6;
	/** From the player's seat at the new table to 2011, which moves the old table's window there. */
	static final long MOVE_NOTICE_MILLIS = 1500L;
	/** Big blinds of the levels (one-based), as the tournament lobby's level structure gives them. */
	private static final long[] LEVELS = {20, 40, 60, 100, 200, 400, 600, 1000};

	private final LobbyService lobby;
	private final Connection connection;
	private final TableGame table;
	private final LobbyData.Node tour;
	private final int tableGc;
	private final int tourGc;
	private final long startingStack;
	private final long fee;

	private int level = 1;
	/** When the level began: the time played in it runs from here. */
	private long levelStart = System.currentTimeMillis();
	private int handsAtLevel;
	private boolean onBreak;
	private boolean addonOpen;
	private boolean addonTaken;
	private boolean rebuyOpen = true;
	private int rebuys;
	/** Set while a bust player's offer is open: the table waits for the answer. */
	private boolean bustOffer;
	private int heroSeat = -1;
	private long heroStack;
	/** The opponent's stack after the last hand (it sits down with the starting stack, or with its own from a table that broke up). */
	long opponentStack;
	private ScheduledFuture offerTimer;
	/** Hands played at this table. */
	private int hands;
	/** The stack the player brings from a table that broke up, 0 for none. */
	private long movedStack;
	/** The table the player was moved from, 0 for none. */
	private int movedFrom;
	/** A table whose player is moving to another: the destination takes its state over on join. */
	private static TournamentTable moving;

	private TournamentTable(LobbyService lobby, TableGame table, int tableGc, LobbyData.Node tour) {
		this.lobby = lobby;
		this.connection = lobby.connection;
		this.table = table;
		this.tableGc = tableGc;
		this.tour = tour;
		this.tourGc = tour.id;
		this.startingStack = tour.number(6014, 1500);
		this.opponentStack = startingStack;
		this.fee = tour.number(6007, 0) + tour.number(6021, 0);
		this.rebuyOpen = tour.get(9005) == null; // a started sit-and-go has no rebuys, nor the add-on that comes with them
	}

	/** The tournament part of a tour-table node (table n of tournament node t is t * 100 + n), else null. */
	static TournamentTable of(LobbyService lobby, int gcId, LobbyData.Node data, TableGame table) {
		if (!"tour-table".equals(data.lobby)) {
			return null;
		}
		LobbyData.Node tour = lobby.connection.server.lobbyData.node(gcId / 100);
		if (tour == null) {
			lobby.connection.log("tournament table " + gcId + ": no tournament node " + gcId / 100);
			return null;
		}
		TournamentTable t = new TournamentTable(lobby, table, gcId, tour);
		if (moving != null && moving.connection == t.connection && moving.tourGc == t.tourGc) {
			t.takeOver(moving);
			moving = null;
		}
		return t;
	}

	/** The tournament's state and both stacks from the table that broke up. */
	private void takeOver(TournamentTable from) {
		level = from.level;
		levelStart = from.levelStart;
		handsAtLevel = from.handsAtLevel;
		addonOpen = from.addonOpen;
		addonTaken = from.addonTaken;
		rebuyOpen = from.rebuyOpen;
		rebuys = from.rebuys;
		movedStack = from.heroStack;
		opponentStack = from.opponentStack;
		movedFrom = from.tableGc;
	}

	/** Hands the tournament's requests (rebuy, add-on, decline) to the table the player sits at; false when none takes it. */
	static boolean onTournamentData(Collection containers, int gcId, byte[] message) throws IOException {
		int id = ((message[0] & 0xff) << 8) | (message[1] & 0xff);
		if (id != 2033 && id != 2036 && id != 2040) {
			return false;
		}
		for (Iterator i = containers.iterator(); i.hasNext();) {
			Object c = i.next();
			TournamentTable t = c instanceof TableGame ? ((TableGame) c).tournament : null;
			if (t != null && t.tourGc == gcId && t.heroSeat >= 0) {
				t.onRequest(id, new Wire.In(message));
				return true;
			}
		}
		return false;
	}

	/** The table among the containers where the player sits in the tournament with this reference, or null. */
	static TournamentTable seated(Collection containers, String reference) {
		for (Iterator i = containers.iterator(); i.hasNext();) {
			Object c = i.next();
			TournamentTable t = c instanceof TableGame ? ((TableGame) c).tournament : null;
			if (t != null && t.heroSeat >= 0 && reference.equals(t.tour.text(5001, String.valueOf(t.tourGc)))) {
				return t;
			}
		}
		return null;
	}

	String name() {
		return tour.text(6000, "Tournament " + tourGc);
	}

	/** True when the tournament node has a table this stand-in plays (node id * 100 + 1). */
	private static boolean plays(Connection connection, LobbyData.Node tour) {
		LobbyData.Node table = connection.server.lobbyData.node(tour.id * 100 + 1);
		return table != null && "tour-table".equals(table.lobby);
	}

	/** For the tournament's static state (2053): opt BreakRule (u8 type 1, long break length, opt long play between breaks: BREAK_AFTER_LEVEL levels). */
	static void writeBreakRule(Wire.Out out, Connection connection, LobbyData.Node tour) {
		if (plays(connection, tour)) {
			out.u8(1).u8(1).i64(BREAK_MILLIS).u8(1).i64(BREAK_AFTER_LEVEL * tour.number(6016, 600000));
		} else {
			out.u8(0);
		}
	}

	/**
	 * For the tournament's static state (2053): opt AddonSettings (ChipStackTopUpConfiguration fee,
	 * to the pool, to the stack; long period, long start), opt RebuySettings (u16 n x configuration,
	 * long stack limit, bool no limit, int max rebuys, long period).
	 */
	static void writeAddonRebuy(Wire.Out out, Connection connection, LobbyData.Node tour) {
		if (!plays(connection, tour) || tour.get(9005) != null) {
			out.u8(0).u8(0);
			return;
		}
		long stack = tour.number(6014, 1500);
		long buyIn = tour.number(6007, 0);
		long fee = tour.number(6021, 0);
		long levelMillis = tour.number(6016, 600000);
		// each costs the buy-in (to the prize pool) plus the fee and adds a starting stack
		out.u8(1).i64(fee).i64(buyIn).i64(stack).i64(levelMillis).i64(System.currentTimeMillis());
		out.u8(1).u16(1).i64(fee).i64(buyIn).i64(stack).i64(stack).bool(false).i32(MAX_REBUYS).i64(ADDON_LEVEL * levelMillis);
	}

	/** For the tournament's state (2000): opt playTimeLeftToAddon, to the add-on's level while it is ahead (playTimeTo). */
	static void writeTimeLeftToAddon(Wire.Out out, Connection connection, LobbyData.Node tour, TournamentTable table) {
		if (!plays(connection, tour) || tour.get(9005) != null || table != null && table.level >= ADDON_LEVEL) {
			out.u8(0);
			return;
		}
		out.u8(1).i64(playTimeTo(ADDON_LEVEL, table, tour));
	}

	/** For the tournament's state (2000): opt playTimeLeftToBreak, to the next break after every BREAK_AFTER_LEVEL levels (playTimeTo), left out during a break. */
	static void writeTimeLeftToBreak(Wire.Out out, Connection connection, LobbyData.Node tour, TournamentTable table) {
		if (!plays(connection, tour) || table != null && table.onBreak) {
			out.u8(0);
			return;
		}
		int level = table != null ? table.level : 1;
		out.u8(1).i64(playTimeTo((level + BREAK_AFTER_LEVEL - 1) / BREAK_AFTER_LEVEL * BREAK_AFTER_LEVEL + 1, table, tour));
	}

	/** The play time left to the start of level toLevel from the level and the time played in it at the player's table (the first level, none played, before the player sits). */
	private static long playTimeTo(int toLevel, TournamentTable table, LobbyData.Node tour) {
		int level = table != null ? table.level : 1;
		long played = table != null ? System.currentTimeMillis() - table.levelStart : 0;
		return (toLevel - level) * tour.number(6016, 600000) - played;
	}

	/** The level played here, for the tournament's state (2000): the structure's last one goes on. */
	int level() {
		return Math.min(level, LEVELS.length);
	}

	/** The average of the stacks here after the last hand, rebuy or add-on, for the tournament's state (2000). */
	long averageStack() {
		return (heroStack + opponentStack) / 2;
	}

	/** The stack the player sits down with: the starting stack, or the one brought from a table that broke up. */
	long startingStack() {
		return movedStack > 0 ? movedStack : startingStack;
	}

	long bigBlind() {
		return LEVELS[Math.min(level, LEVELS.length) - 1];
	}

	/**
	 * Only entrants play at a tournament's tables: the player about to be seated here is entered (late
	 * registration) as a registration enters, the buy-in and fee taken and the buy-in put into the pool;
	 * false when the balance is short of them (the player is not seated).
	 */
	boolean enter() {
		if (connection.register(tour, tour.text(5001, String.valueOf(tourGc)), false, true)) {
			return true;
		}
		connection.log("tournament table " + tableGc + ": not entered, the balance is short of the buy-in and fee");
		return false;
	}

	void onSeated(int seat, long stack) {
		heroSeat = seat;
		heroStack = stack;
		// PlayerHasBeenSeatedIndication, PlayerHasTableIndication: TableKey (long container, int table number)
		final int tableNr = tableGc % 100;
		sendTour(new Wire.Out().u16(2029).i64(tableGc).i32(tableNr));
		sendTour(new Wire.Out().u16(2027).i64(tableGc).i32(tableNr).i32(connection.config.playerId));
		// StackUpdates: u16 n x PlayerStackTuple (int user id, long stack); the player's stack in the standings
		sendTour(new Wire.Out().u16(2007).u16(1).i32(connection.config.playerId).i64(stack));
		if (rebuyOpen && movedFrom == 0) {
			// PartitionStarted: u16 n x TableInfo, long average stack, no actual start time; the
			// client's rebuy period opens with it (the table's Rebuy button), and its start time is
			// the client's clock: the tournament's state follows with the real start
			sendTour(new Wire.Out().u16(2004).u16(0).i64(stack).u8(0));
			lobby.sendTourState(tourGc);
		}
		connection.log("tournament table " + tableGc + ": seated at " + seat + " with " + stack + ", level " + level);
		if (movedFrom != 0) {
			final int from = movedFrom;
			movedFrom = 0;
			connection.schedule(new Runnable() {
				public void run() {
					// PlayerHasMovedIndication: TableKey from, TableKey to
					sendTour(new Wire.Out().u16(2011).i64(from).i32(from % 100).i64(tableGc).i32(tableNr));
				}
			}, MOVE_NOTICE_MILLIS);
		}
	}

	void onLeft() {
		heroSeat = -1;
		cancelOffer();
	}

	/**
	 * After each hand: a hand that ends the tournament finishes it (no level-up or break follows);
	 * any other counts towards the level, moves the level, the break and the add-on on, and offers
	 * a rebuy to a bust player. True when the table holds its next hand (break, or a bust player's
	 * open offer; the tournament resumes it) or plays no more (finished, or the player moved).
	 */
	boolean afterHand(int seat, long stack, long opponentStack) {
		heroSeat = seat;
		heroStack = stack;
		this.opponentStack = opponentStack;
		if (seat >= 0) {
			// StackUpdates: both stacks after the hand (the standings)
			sendTour(new Wire.Out().u16(2007).u16(2).i32(connection.config.playerId).i64(stack)
					.i32(connection.config.opponentId).i64(opponentStack));
		}
		// the add-on level's last hand: the level-up after it ends the rebuy period, a bust there has no rebuy left to take
		boolean periodEnds = level == ADDON_LEVEL && handsAtLevel == HANDS_PER_LEVEL - 1;
		if (seat >= 0 && stack == 0 && !(rebuyOpen && rebuys < MAX_REBUYS && !periodEnds)) {
			finish(2);
			return true;
		}
		if (seat >= 0 && opponentStack == 0) {
			finish(1);
			return true;
		}
		boolean hold = false;
		if (++handsAtLevel >= HANDS_PER_LEVEL) {
			handsAtLevel = 0;
			if (level % BREAK_AFTER_LEVEL == 0) {
				startBreak();
				hold = true;
			} else {
				levelUp();
			}
		} else if (handsAtLevel == HANDS_PER_LEVEL - 1) { // the level's last hand follows: what comes after it is next
			if (level % BREAK_AFTER_LEVEL == 0) {
				sendTour(new Wire.Out().u16(2042));
			}
			if (level == ADDON_LEVEL - 1 && rebuyOpen) {
				sendTour(new Wire.Out().u16(2043));
			}
		}
		if (seat >= 0 && stack == 0) { // a rebuy is offered: the level and its break go on while the offer is open
			offerRebuy();
			bustOffer = true;
			return true;
		}
		if (seat >= 0 && !hold && ++hands >= MOVE_AFTER_HANDS && tableGc % 100 == 1) {
			LobbyData.Node next = connection.server.lobbyData.node(tableGc + 1);
			if (next != null && "tour-table".equals(next.lobby)) {
				moveTo(tableGc + 1);
				return true;
			}
		}
		return hold;
	}

	private void levelUp() {
		level++;
		levelStart = System.currentTimeMillis();
		if (level > LEVELS.length) { // the structure's last level goes on: its level-up and blinds stay
			return;
		}
		long big = bigBlind();
		connection.log("tournament table " + tableGc + ": level " + level + ", blinds " + big / 2 + "/" + big);
		// LevelUpBroadcast: Credits small, Credits big, opt ante
		sendTable(new Wire.Out().u16(1106).i64(big / 2).i64(big).u8(0));
		sendTour(new Wire.Out().u16(2015));
		if (level == ADDON_LEVEL && rebuyOpen) {
			addonOpen = true;
			sendTour(new Wire.Out().u16(2031));
		} else if (level == ADDON_LEVEL + 1 && rebuyOpen) {
			addonOpen = false;
			rebuyOpen = false;
			sendTour(new Wire.Out().u16(2032));
			sendTour(new Wire.Out().u16(2041));
		}
	}

	private void startBreak() {
		onBreak = true;
		connection.log("tournament table " + tableGc + ": break for " + BREAK_MILLIS / 1000 + " s");
		sendTour(new Wire.Out().u16(2018));
		connection.schedule(new Runnable() {
			public void run() {
				if (!onBreak) { // the tournament finished during the break: no level follows
					return;
				}
				onBreak = false;
				sendTour(new Wire.Out().u16(2019));
				levelUp();
				if (!bustOffer) {
					table.resumeHands();
				}
			}
		}, BREAK_MILLIS);
	}

	/** This table breaks up: its player moves to the tournament's table toGc and leaves this one. */
	private void moveTo(int toGc) {
		int toNr = toGc % 100;
		connection.log("tournament table " + tableGc + ": table breaks up, player moves to table " + toGc + " with " + heroStack);
		// PlayerMovesFromTableBroadcast: u8 seat, GameKey (tournament reference, int table number)
		sendTable(new Wire.Out().u16(1095).u8(heroSeat).utf(tour.text(5001, String.valueOf(tourGc))).i32(toNr));
		moving = this;
		// seated at table 2: the client opens it (onSeated there tells of the move)
		sendTour(new Wire.Out().u16(2029).i64(toGc).i32(toNr));
		cancelOffer();
		heroSeat = -1;
		table.removeTournamentHero();
	}

	private void offerRebuy() {
		connection.log("tournament table " + tableGc + ": rebuy offered at stack " + heroStack);
		// RebuyOfferIndication: long response time (ms); RebuyOfferBroadcast: int user id, int action time (s)
		sendTour(new Wire.Out().u16(2038).i64(OFFER_MILLIS));
		sendTable(new Wire.Out().u16(1123).i32(connection.config.playerId).i32((int) (OFFER_MILLIS / 1000)));
		cancelOffer();
		offerTimer = connection.schedule(new Runnable() {
			public void run() {
				offerTimer = null;
				if (bustOffer) {
					connection.log("tournament table " + tableGc + ": rebuy offer timed out");
					finish(2);
				}
			}
		}, OFFER_MILLIS);
	}

	private void cancelOffer() {
		if (offerTimer != null) {
			offerTimer.cancel(false);
			offerTimer = null;
		}
	}

	private void onRequest(int id, Wire.In in) throws IOException {
		connection.log("tournament " + tourGc + ": request " + id + " for table " + tableGc);
		switch (id) {
		case 2036: { // rebuy: ChipStackTopUpConfiguration (fee, to the prize pool, to the stack)
			in.readLong();
			in.readLong();
			in.readLong();
			int code = !rebuyOpen ? 4 : rebuys >= MAX_REBUYS ? 2 : heroStack > startingStack ? 3
					: !connection.server.withdraw(false, fee) ? 1 : 0;
			answer(2037, code);
			if (code == 0) {
				rebuys++;
				cancelOffer();
				connection.log("tournament table " + tableGc + ": rebuy " + rebuys + " adds " + startingStack);
				sendTour(new Wire.Out().u16(2039).i32(connection.config.playerId).i64(startingStack));
				heroStack += startingStack;
				addToPool();
				boolean resume = bustOffer && !onBreak;
				bustOffer = false;
				table.addTournamentChips(startingStack, resume);
			}
			break;
		}
		case 2033: { // add-on
			int code = !addonOpen || addonTaken ? 2 : !connection.server.withdraw(false, fee) ? 1 : 0;
			answer(2034, code);
			if (code == 0) {
				addonTaken = true;
				connection.log("tournament table " + tableGc + ": add-on adds " + startingStack);
				sendTour(new Wire.Out().u16(2035).i32(connection.config.playerId));
				heroStack += startingStack;
				addToPool();
				table.addTournamentChips(startingStack, false);
			}
			break;
		}
		case 2040: // decline the rebuy offer: a bust player is out
			connection.log("tournament table " + tableGc + ": rebuy declined");
			if (bustOffer) {
				cancelOffer();
				finish(2);
			}
			break;
		default:
			break;
		}
	}

	/** A rebuy or add-on puts the buy-in into the prize pool (6012): the lobby and the tournament's state (2000, then its prizes) tell it and the average stack. */
	private void addToPool() {
		tour.put(new LobbyData.Prop(6012, 5, Long.valueOf(tour.number(6012, 0) + tour.number(6007, 0))));
		lobby.nodeChanged(tour);
		lobby.sendTourState(tourGc);
	}

	/** 2037 / 2034: opt long chips added, u8 code. */
	private void answer(int id, int code) {
		connection.log("tournament " + tourGc + ": answer " + id + " code " + code);
		Wire.Out out = new Wire.Out().u16(id);
		if (code == 0) {
			out.u8(1).i64(startingStack);
		} else {
			out.u8(0);
		}
		sendTour(out.u8(code));
	}

	/** The tournament is over at this heads-up table: the player finished first (the opponent out of chips) or second (busted). */
	private void finish(int rank) {
		bustOffer = false;
		onBreak = false; // a break running at the finish (a rebuy declined during it) is not ended by a level-up
		if (heroSeat < 0) {
			return;
		}
		long prizePool = TournamentLobby.pool(tour);
		int paidPlaces = TournamentLobby.paid(tour);
		long prize = rank <= paidPlaces ? TournamentLobby.share(prizePool, paidPlaces, rank - 1) : 0;
		connection.log("tournament table " + tableGc + ": player finished, rank " + rank + ", prize " + prize);
		// PlayerEliminatedBroadcast: u8 seat, int rank; PlayerFinishedIndication: int rank, opt Prize (long cash, u16 n tickets)
		sendTable(new Wire.Out().u16(1099).u8(rank == 1 ? 0 : heroSeat).i32(2));
		Wire.Out finished = new Wire.Out().u16(2012).i32(rank);
		if (prize > 0) {
			finished.u8(1).i64(prize).u16(0);
			connection.server.deposit(tour.number(6010, 0) == 1, prize);
		} else {
			finished.u8(0);
		}
		sendTour(finished);
		// PartitionFinishedIndication: u16 n x FinishedPlayerTuple (int user id, opt Prize, int rank), the winner first
		Wire.Out over = new Wire.Out().u16(2006).u16(2);
		int[] ids = rank == 1 ? new int[] { connection.config.playerId, connection.config.opponentId }
				: new int[] { connection.config.opponentId, connection.config.playerId };
		for (int place = 1; place <= 2; place++) {
			long share = place <= paidPlaces ? TournamentLobby.share(prizePool, paidPlaces, place - 1) : 0;
			over.i32(ids[place - 1]);
			if (share > 0) {
				over.u8(1).i64(share).u16(0);
			} else {
				over.u8(0);
			}
			over.i32(place);
		}
		sendTour(over);
		connection.log("tournament " + tourGc + ": finished, won by " + (rank == 1 ? connection.config.nick : connection.config.opponentNick));
		// the tournament (scheduled, or a started sit-and-go) is finished (6009 status 4), won by ids[0] (9006)
		tour.put(new LobbyData.Prop(6009, 2, Integer.valueOf(4)));
		tour.put(new LobbyData.Prop(9006, 4, Integer.valueOf(ids[0])));
		lobby.nodeChanged(tour);
		// the winner stays in the seat: its chips restated (the client empties every finisher's stack)
		sendTable(new Wire.Out().u16(1067).i64(rank == 1 ? heroStack : opponentStack).u8(rank == 1 ? heroSeat : 0));
		if (rank != 1) {
			table.removeTournamentHero();
		}
		heroSeat = -1;
	}

	private void sendTable(Wire.Out message) {
		lobby.sendToContainer(tableGc, message.bytes());
	}

	private void sendTour(Wire.Out message) {
		lobby.sendToContainer(tourGc, message.bytes());
	}
}
