/*
 * Stand-in for one cash table of the game server (no server is available). It speaks the table
 * protocol that rides inside the game container messages (u16 id + fields, layouts from the
 * client's messages/*.java and poker/protocol/*.java): the table state 1053/1116, seat reservation
 * 1078/1124 -> 1079 + 1080, chips 1125 -> 1126 + 1127 and 1065 -> 1066 + 1067 + 1117, sit down
 * 1084 -> 1085 + 1081 + 1082 (+ 1067), and a heads-up no-frills hold'em hand against one stand-in opponent
 * who only checks or calls: 1044 start, 1043 button, 1011/1045/1046 blinds decision (1052 denied), 1047 blinds
 * paid, 1040 + 1016 cards, 1039 next player, 1010 turn, 1004 -> 1005 + 1037 bets, 1077 round,
 * 1041 board, 1049 pots (with an uncalled bet back to its seat), 1048 shown hands, 1042 result,
 * 1036 hand complete, 1092 state changes.
 * A table with an ante (lobby data 9001) collects it first: 1074 ante round, 1075 -> 1072 -> 1073
 * the hero's ante decision, 1076 ante paid. A five-card draw table (1003 FIVE_CARD_DRAW) deals five
 * cards and draws once between its two betting rounds: 1032 start, 1039 the player to draw,
 * 1029 -> 1030 + 1034 the hero's discards or stand pat, 1031 the opponent's draw. A seven-card
 * stud table (1003 SEVEN_CARD_STUD) takes the ante, deals 2 down + 1 up, the lowest up card brings
 * in (the hero: 1068 -> 1069 -> 1070, then 1071 bring-in paid), deals streets 4-6 up and 7th down
 * (1016, the up cards shown to all) with a betting round each, the best up cards acting first.
 * Amounts are in the table's smallest unit, as the lobby data gives them.
 */
package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ScheduledFuture;

final class TableGame implements LobbyService.Container {

	/** StateKey codes of app/convert/GameStateConverter. */
	static final int STATE_BETWEEN = 0;
	static final int STATE_DEALING = 1;
	static final int STATE_DEALING_BOARD = 2;
	static final int STATE_BETTING = 4;
	static final int STATE_CHANGE_CARDS = 5;
	static final int STATE_BLINDS = 7;
	static final int STATE_ENDING = 8;
	static final int STATE_ANTES = 10;
	static final int STATE_BRING_IN = 11;
	static final int STATE_DEALING_STUD = 12;
	static final int STATE_SHOWDOWN = 13;

	/** Sitting states of app/records/SittingState.fromSittingState. */
	static final int SITTING_RESERVING = 0;
	static final int SITTING_IDLE = 4;
	static final int SITTING_PLAYING = 5;

	/** Action codes of app/convert/BettingActionConverter. */
	static final int CHECK = 0;
	static final int CALL = 1;
	static final int FOLD = 2;
	static final int BET = 3;
	static final int RAISE = 4;
	static final int ALL_IN_CALL = 6;
	static final int ALL_IN_BET = 7;
	static final int ALL_IN_RAISE = 9;

	/** BlindsType of app/action/ResultUpdater: 0 big, 1 small. */
	static final int BIG_BLIND = 0;
	static final int SMALL_BLIND = 1;

	static final int OK = 0;
	static final int REFUSED = 1;

	/** Five-card draw: at most this many cards are changed. */
	static final int MAX_DRAW = 3;

	private static final class Seat {
		final int index;
		final String nick;
		final long userId;
		final boolean hero;
		long stack;
		long bet;
		/** The ante paid this hand (in the pot once all have paid). */
		long anted;
		boolean inHand;
		boolean folded;
		boolean acted;
		int lastAction = -1;
		int sitting = SITTING_PLAYING;
		int[] cards;

		Seat(int index, String nick, long userId, boolean hero, long stack) {
			this.index = index;
			this.nick = nick;
			this.userId = userId;
			this.hero = hero;
			this.stack = stack;
		}

		boolean canAct() {
			return inHand && !folded && stack > 0;
		}
	}

	private final LobbyService lobby;
	private final Connection connection;
	private final int gcId;
	private final LobbyData.Node data;
	private final String name;
	private long bigBlind;
	/** The tournament part of a tournament table (TournamentTable), null at a cash table. */
	final TournamentTable tournament;
	private final int seatCount;
	private final boolean playMoney;
	private final int currency;
	private final int bettingType;
	/**
	 * The ante (0: none), whether the game is five-card draw (five pocket cards, one draw, no board)
	 * and whether it is seven-card stud (cards 3 to 6 face up, no board, a bring-in instead of blinds).
	 */
	private final long ante;
	private final boolean draw;
	private final boolean stud;
	private final Random random = Cards.newRandom();

	private final Seat[] seats;
	private Seat hero;
	private int reservedSeat = -1;
	private long reservedChips;
	/** The hero's pre-selected action (AutoInTurnOption byte: 0 fold, 1 check/fold, 2 call, 3 check, 4 call any, 8 bet/raise any), -1 for none. */
	private int heroAuto = -1;
	/** Set while the stand-in waits for the hero's show-or-muck answer at showdown. */
	private Runnable afterMuck;
	/** The hero's auto-muck preference (1060): a beaten hand is mucked without asking. */
	private boolean autoMuck;
	private boolean autoBlinds;
	private boolean leaving;
	/** A sit-out (1002) asked during a hand the hero is still in: it is taken when the hand ends. */
	private boolean sitOutAfterHand;
	private long sessionCounter;

	private boolean handRunning;
	private int handNo;
	/** The middle part of the hand ids (game.id): fixed per table, so "code-id-(round-1)" names the previous hand. */
	private final long gameSerial = System.currentTimeMillis() / 1000;
	private String handId = "";
	private int button = -1;
	private int state = STATE_BETWEEN;
	private int round = -1;
	private final List board = new ArrayList();
	private long pot;
	private long highest;
	private long minRaise;
	private int toAct = -1;
	private Cards.Deck deck;
	private ScheduledFuture timer;
	private ScheduledFuture nextHand;
	private Runnable afterHeroBlind;
	private int heroBlindType;
	private long heroBlindAmount;
	private boolean autoAntes;
	private Runnable afterHeroAnte;
	/** Set while the stand-in waits for the hero's discards (1029). */
	private Runnable afterHeroDraw;
	/** Set while the stand-in waits for the hero's bring-in decision (1069). */
	private boolean heroBringIn;

	TableGame(LobbyService lobby, int gcId, LobbyData.Node data) {
		this.lobby = lobby;
		this.connection = lobby.connection;
		this.gcId = gcId;
		this.data = data;
		this.name = data.text(1011, "Table " + gcId);
		this.bigBlind = Math.max(2, data.number(2005, 20));
		this.seatCount = (int) Math.max(2, Math.min(10, data.number(1006, 6)));
		this.playMoney = data.number(1001, 1) == 1;
		this.currency = (int) data.number(1002, 0);
		this.bettingType = (int) data.number(1004, 1);
		this.ante = data.number(9001, 0);
		this.draw = "FIVE_CARD_DRAW".equals(data.text(1003, ""));
		this.stud = "SEVEN_CARD_STUD".equals(data.text(1003, ""));
		this.seats = new Seat[seatCount];
		this.tournament = TournamentTable.of(lobby, gcId, data, this);
		ServerConfig c = connection.config;
		// at a tournament table the opponent sits down with its own tournament stack
		seats[0] = new Seat(0, c.opponentNick, c.opponentId, false, tournament != null ? tournament.opponentStack : c.opponentStack);
	}

	// ---------------------------------------------------------------- container

	public void onJoined() {
		if (tournament != null && hero == null && reservedSeat < 0 && seats[1] == null && tournament.enter()) {
			// the tournament seats its player (an entrant), with its starting stack
			ServerConfig c = connection.config;
			hero = new Seat(1, c.nick, c.playerId, true, tournament.startingStack());
			seats[1] = hero;
			tournament.onSeated(1, hero.stack);
			updateLobbyNode();
			scheduleHand();
		}
		send(new Wire.Out().u16(1053).raw(gameState()));
	}

	public void onLeft() {
		cancelTimer();
		if (nextHand != null) {
			nextHand.cancel(false);
		}
		if (hero != null) {
			if (tournament == null) { // tournament chips are no money
				connection.server.deposit(playMoney, hero.stack);
			}
			connection.log("table " + gcId + ": " + hero.nick + " leaves with " + hero.stack);
			seats[hero.index] = null;
			hero = null;
			updateLobbyNode();
		}
		if (reservedChips > 0) {
			connection.server.deposit(playMoney, reservedChips);
			reservedChips = 0;
		}
	}

	public void onData(byte[] message) throws IOException {
		Wire.In in = new Wire.In(message);
		int id = in.u16();
		connection.log("table " + gcId + ": request " + id + " " + Wire.hex(message));
		switch (id) {
		case 1115: // game state request
			send(new Wire.Out().u16(1116).raw(gameState()));
			break;
		case 1078: // reserve seat: u8 seat
			reserve(in.readByte());
			break;
		case 1124: // reserve any seat
			reserve(-1);
			break;
		case 1125: // chips options
			send(new Wire.Out().u16(1126).u8(OK));
			send(writeChipsOptions(new Wire.Out().u16(1127)));
			break;
		case 1065: // reserve chips: Credits
			reserveChips(in.readLong());
			break;
		case 1084: // sit down: Credits stack, u8 initial state
			sitDown(in.readLong(), in.readByte());
			break;
		case 1089: // cancel reservation
			if (hero == null && reservedSeat >= 0) {
				reservedSeat = -1;
				send(new Wire.Out().u16(1090).u8(OK));
			} else {
				send(new Wire.Out().u16(1090).u8(REFUSED));
			}
			break;
		case 1086: // stand up
			standUp();
			break;
		case 1002: // sit out: asked during a hand the hero is still in, it is taken (and answered) when that hand ends
			sitOutAfterHand = hero != null && handRunning && hero.inHand && !hero.folded;
			if (!sitOutAfterHand) {
				sitOut();
			}
			break;
		case 1000: // sit in: bool wait for big blind; takes back a sit-out still waiting for the hand's end
			in.readBoolean();
			send(new Wire.Out().u16(1001).u8(hero == null ? REFUSED : OK));
			if (hero != null && !sitOutAfterHand) {
				hero.sitting = SITTING_PLAYING;
				broadcastParticipant(hero);
				scheduleHand();
			}
			sitOutAfterHand = false;
			break;
		case 1045: // blinds: bool pay, bool auto
			onBlindsAnswer(in.readBoolean(), in.readBoolean());
			break;
		case 1004: { // betting: u8 action, u8 has, [long amount]
			int action = in.readByte();
			long amount = in.readByte() == 1 ? in.readLong() : -1;
			connection.log("table " + gcId + ": hero action " + action + (amount >= 0 ? " amount " + amount : ""));
			onHeroAction(action, amount);
			break;
		}
		case 1006: // auto in-turn option: u8 has, [u8 option]
			heroAuto = in.readByte() == 1 ? in.readByte() : -1;
			send(new Wire.Out().u16(1007).u8(OK));
			break;
		case 1057: // muck decision: bool muck, bool auto muck
			onMuckAnswer(in.readBoolean());
			break;
		case 1072: // ante: bool pay, bool auto
			onAnteAnswer(in.readBoolean());
			break;
		case 1069: // forced bring-in: u8 decision (BringInType: 0 bring in, 1 complete)
			onBringInAnswer(in.readByte());
			break;
		case 1029: { // change cards: list of cards to discard (none = stand pat)
			int[] discards = new int[in.u16()];
			for (int i = 0; i < discards.length; i++) {
				discards[i] = in.readByte();
			}
			onChangeCards(discards);
			break;
		}
		case 1060: // private preferences: bool muck, bool auto post blinds, bool auto pay antes
			autoMuck = in.readBoolean();
			autoBlinds = in.readBoolean();
			autoAntes = in.readBoolean();
			send(new Wire.Out().u16(1061).u8(OK));
			break;
		case 1093: // I am away
			send(new Wire.Out().u16(1094).u8(OK));
			break;
		case 1050: // I am back
			send(new Wire.Out().u16(1051).u8(OK));
			break;
		case 1122: // hurry-up acknowledgement
			break;
		default:
			connection.log("table " + gcId + ": message " + id + " not handled: " + Wire.hex(message));
		}
	}

	// ---------------------------------------------------------------- seating

	private void reserve(int seat) {
		if (hero != null || reservedSeat >= 0) {
			send(new Wire.Out().u16(1079).u8(REFUSED));
			return;
		}
		if (seat < 0) {
			for (int i = 0; i < seatCount && seat < 0; i++) {
				if (seats[i] == null) {
					seat = i;
				}
			}
		}
		if (seat < 0 || seat >= seatCount || seats[seat] != null) {
			send(new Wire.Out().u16(1079).u8(REFUSED));
			return;
		}
		reservedSeat = seat;
		sessionCounter++;
		send(new Wire.Out().u16(1079).u8(OK));
		Wire.Out out = writeChipsOptions(new Wire.Out().u16(1080));
		send(out.u8(seat).i32(60).i64(sessionCounter));
	}

	private long minBuyIn() {
		return 20 * bigBlind;
	}

	private long maxBuyIn() {
		return 100 * bigBlind;
	}

	/** What the seat can still take up to the table's maximum: the stack and chips bought for after the hand count. */
	private long chipsRoom() {
		return Math.max(0, maxBuyIn() - (hero != null ? hero.stack : 0) - reservedChips);
	}

	/** ReserveChipsOptions: balance, opt min, u8 min adjustment, opt max, u8 max adjustment (the range the seat can still take). */
	private Wire.Out writeChipsOptions(Wire.Out out) {
		long balance = playMoney ? connection.server.playBalance() : connection.server.realBalance();
		return out.i64(balance).u8(1).i64(Math.min(minBuyIn(), chipsRoom())).u8(0).u8(1).i64(chipsRoom()).u8(0);
	}

	private void reserveChips(long amount) {
		int seat = hero != null ? hero.index : reservedSeat;
		if (seat < 0 || amount <= 0 || amount > chipsRoom() || !connection.server.withdraw(playMoney, amount)) {
			send(new Wire.Out().u16(1066).u8(REFUSED));
			return;
		}
		boolean now = hero != null && !(handRunning && hero.inHand);
		if (now) {
			hero.stack += amount;
		} else {
			reservedChips += amount;
		}
		send(new Wire.Out().u16(1066).u8(OK));
		// the broadcast carries the seat's new stack (app/action/BetAction sets it, it does not add);
		// a buy-in's goes out once the player sits
		if (now) {
			send(new Wire.Out().u16(1067).i64(hero.stack).u8(seat));
		}
		send(new Wire.Out().u16(1117).i64(amount).i64(amount));
		if (now) {
			broadcastParticipant(hero);
		}
	}

	private void sitDown(long stack, int initialState) {
		if (hero != null || reservedSeat < 0 || tournament != null && !tournament.enter()) {
			send(new Wire.Out().u16(1085).u8(REFUSED));
			return;
		}
		long chips = reservedChips;
		if (tournament != null && chips == 0) { // tournament chips, no money
			chips = tournament.startingStack();
		}
		if (chips == 0) {
			if (stack <= 0 || !connection.server.withdraw(playMoney, stack)) {
				send(new Wire.Out().u16(1085).u8(REFUSED));
				return;
			}
			chips = stack;
		}
		reservedChips = 0;
		ServerConfig c = connection.config;
		hero = new Seat(reservedSeat, c.nick, c.playerId, true, chips);
		hero.sitting = initialState == SITTING_IDLE ? SITTING_IDLE : SITTING_PLAYING;
		seats[reservedSeat] = hero;
		reservedSeat = -1;
		connection.log("table " + gcId + ": " + hero.nick + " sits at seat " + hero.index + " with " + chips);
		if (tournament != null) {
			tournament.onSeated(hero.index, chips);
		}
		send(new Wire.Out().u16(1085).u8(OK));
		send(new Wire.Out().u16(1081).u8(hero.index));
		broadcastParticipant(hero);
		if (tournament == null) { // tournament chips are not bought
			send(new Wire.Out().u16(1067).i64(hero.stack).u8(hero.index));
		}
		updateLobbyNode();
		scheduleHand();
	}

	private void sitOut() {
		send(new Wire.Out().u16(1003).u8(hero == null ? REFUSED : OK));
		if (hero != null) {
			hero.sitting = SITTING_IDLE;
			broadcastParticipant(hero);
		}
	}

	private void standUp() {
		if (hero == null) {
			send(new Wire.Out().u16(1087).u8(REFUSED));
			return;
		}
		send(new Wire.Out().u16(1087).u8(OK));
		if (handRunning) {
			// leaves when the hand is over; folds first when still holding cards
			leaving = true;
			if (hero.inHand && !hero.folded) {
				applyAction(hero, FOLD, -1);
			}
			return;
		}
		removeHero();
	}

	private void removeHero() {
		if (tournament == null) { // tournament chips are no money
			connection.server.deposit(playMoney, hero.stack);
		}
		send(new Wire.Out().u16(1083).u8(hero.index));
		seats[hero.index] = null;
		hero = null;
		leaving = false;
		updateLobbyNode();
	}

	private void updateLobbyNode() {
		int seated = 0;
		for (int i = 0; i < seatCount; i++) {
			if (seats[i] != null) {
				seated++;
			}
		}
		data.put(new LobbyData.Prop(2001, 4, Integer.valueOf(seated)));
		lobby.nodeChanged(data);
	}

	// ---------------------------------------------------------------- hand

	private void scheduleHand() {
		if (handRunning || (nextHand != null && !nextHand.isDone())) {
			return;
		}
		nextHand = connection.schedule(new Runnable() {
			public void run() {
				startHand();
			}
		}, connection.config.handPauseMillis);
	}

	private List players() {
		List list = new ArrayList();
		for (int i = 0; i < seatCount; i++) {
			Seat s = seats[i];
			if (s != null && s.sitting == SITTING_PLAYING && s.stack > 0) {
				list.add(s);
			}
		}
		return list;
	}

	private void startHand() {
		if (handRunning || hero == null) {
			return;
		}
		Seat bot = seats[0];
		if (bot != null && tournament == null && bot.stack < 10 * bigBlind) {
			bot.stack = connection.config.opponentStack;
			send(new Wire.Out().u16(1067).i64(bot.stack).u8(bot.index));
		}
		if (tournament != null) {
			bigBlind = tournament.bigBlind();
		}
		List players = players();
		if (players.size() < 2 || !players.contains(hero)) {
			return;
		}
		handRunning = true;
		handNo++;
		handId = gcId + "-" + gameSerial + "-" + handNo;
		board.clear();
		pot = 0;
		round = -1;
		for (int i = 0; i < seatCount; i++) {
			Seat s = seats[i];
			if (s != null) {
				s.inHand = players.contains(s);
				s.folded = false;
				s.acted = false;
				s.bet = 0;
				s.anted = 0;
				s.lastAction = -1;
				s.cards = null;
			}
		}
		button = nextSeat(button);
		connection.log("table " + gcId + ": hand " + handId + ", button " + button);
		send(new Wire.Out().u16(1044).utf(handId));
		if (!stud) { // stud has no dealer button
			send(new Wire.Out().u16(1043).i32(button));
		}
		// heads-up: the button posts the small blind and the other player the big blind
		final Seat small = seats[players.size() == 2 ? button : nextSeat(button)];
		final Seat big = seats[nextSeat(small.index)];
		Runnable blinds = new Runnable() {
			public void run() {
				if (stud) { // no blinds: the deal, then the bring-in
					deal(null);
					return;
				}
				transition(STATE_BLINDS);
				postBlind(small, SMALL_BLIND, bigBlind / 2, new Runnable() {
					public void run() {
						postBlind(big, BIG_BLIND, bigBlind, new Runnable() {
							public void run() {
								deal(big);
							}
						});
					}
				});
			}
		};
		if (ante > 0) {
			transition(STATE_ANTES);
			send(new Wire.Out().u16(1074).i32(connection.config.turnSeconds * 1000));
			payAntes(players, 0, blinds);
		} else {
			blinds.run();
		}
	}

	/** Antes in seat order, then into the pot; the hero is asked (1075) unless it pays them automatically. */
	private void payAntes(final List players, final int i, final Runnable next) {
		if (i == players.size()) {
			collectBets();
			next.run();
			return;
		}
		Seat seat = (Seat) players.get(i);
		if (seat.hero && !autoAntes) {
			afterHeroAnte = new Runnable() {
				public void run() {
					payAntes(players, i + 1, next);
				}
			};
			send(new Wire.Out().u16(1075).i64(ante).i32(connection.config.turnSeconds * 1000));
			startTimer(new Runnable() {
				public void run() {
					onAnteAnswer(false);
				}
			});
			return;
		}
		payAnte(seat);
		payAntes(players, i + 1, next);
	}

	/** AntePaid: opt Credits amount, u8 index. */
	private void payAnte(Seat seat) {
		long paid = Math.min(ante, seat.stack);
		seat.stack -= paid;
		seat.bet += paid;
		seat.anted = paid;
		send(new Wire.Out().u16(1076).u8(1).i64(paid).u8(seat.index));
	}

	private void onAnteAnswer(boolean pay) {
		if (afterHeroAnte == null) {
			send(new Wire.Out().u16(1073).u8(REFUSED));
			return;
		}
		cancelTimer();
		Runnable next = afterHeroAnte;
		afterHeroAnte = null;
		send(new Wire.Out().u16(1073).u8(OK));
		if (pay) {
			payAnte(hero);
			next.run();
			return;
		}
		connection.log("table " + gcId + ": ante declined, sitting out");
		callOff();
	}

	/** Next seat after from that is in the hand (or playing, before the hand). */
	private int nextSeat(int from) {
		for (int k = 1; k <= seatCount; k++) {
			int i = ((from < 0 ? -1 : from) + k) % seatCount;
			Seat s = seats[i];
			if (s != null && (handRunning ? s.inHand : s.sitting == SITTING_PLAYING && s.stack > 0)) {
				return i;
			}
		}
		return from;
	}

	private void postBlind(Seat seat, int type, long amount, Runnable next) {
		if (seat.hero && !autoBlinds && tournament == null) { // tournament blinds are forced
			afterHeroBlind = next;
			heroBlindType = type;
			heroBlindAmount = amount;
			// BlindsInfo: u8 type, Credits live, opt Credits dead; then int time
			send(new Wire.Out().u16(1011).u8(type).i64(amount).u8(1).i64(0).i32(connection.config.turnSeconds * 1000));
			startTimer(new Runnable() {
				public void run() {
					onBlindsAnswer(false, false);
				}
			});
			return;
		}
		payBlind(seat, amount);
		next.run();
	}

	private void payBlind(Seat seat, long amount) {
		long live = Math.min(amount, seat.stack);
		seat.stack -= live;
		seat.bet += live;
		send(new Wire.Out().u16(1047).u8(seat.index).bool(seat.stack == 0).i64(live).i64(0));
	}

	private void onBlindsAnswer(boolean pay, boolean auto) {
		if (afterHeroBlind == null) {
			send(new Wire.Out().u16(1046).u8(REFUSED));
			return;
		}
		cancelTimer();
		Runnable next = afterHeroBlind;
		afterHeroBlind = null;
		send(new Wire.Out().u16(1046).u8(OK));
		autoBlinds = auto;
		if (pay) {
			payBlind(hero, heroBlindAmount);
			next.run();
			return;
		}
		connection.log("table " + gcId + ": blinds declined, sitting out");
		send(new Wire.Out().u16(1052).u8(hero.index)); // BlindsDenied: the hero's seat shows it, before its participant info
		callOff();
	}

	/**
	 * Declined: the hero sits out and the hand is called off, antes and blinds already paid go back.
	 * The client hears an empty pot, which takes the bet piles and the pot off the table, with the
	 * other seat's bet (its blind, or its ante not yet collected) back as the uncalled bet; an ante
	 * already in the pot has no such form: that seat's stack goes as ReserveChips. The hero's stack
	 * goes with its participant info.
	 */
	private void callOff() {
		hero.sitting = SITTING_IDLE;
		Wire.Out uncalled = new Wire.Out().u8(0);
		for (int i = 0; i < seatCount; i++) {
			Seat s = seats[i];
			if (s != null) {
				long back = pot > 0 ? s.anted : 0;
				s.stack += back;
				if (back > 0 && !s.hero) {
					send(new Wire.Out().u16(1067).i64(s.stack).u8(s.index));
				}
				if (s.bet > 0 && !s.hero) { // UncalledBetInfo: u8 index, Credits amount
					uncalled = new Wire.Out().u8(1).u8(s.index).i64(s.bet);
				}
				s.stack += s.bet;
				s.bet = 0;
				s.inHand = false;
			}
		}
		pot = 0;
		send(new Wire.Out().u16(1049).u16(1).i64(0).u8(0).bool(true).u8(0).raw(uncalled.bytes()));
		finishHand();
		broadcastParticipant(hero);
	}

	private void deal(Seat bigBlindSeat) {
		transition(STATE_DEALING);
		deck = new Cards.Deck(random);
		dealCards(draw ? 5 : stud ? 3 : 2);
		round = 0;
		if (stud) {
			bringIn();
			return;
		}
		highest = Math.max(bigBlindSeat.bet, seats[button].bet); // the blinds posted: a big blind all-in for less leaves less to call
		minRaise = bigBlind;
		transition(STATE_BETTING);
		send(new Wire.Out().u16(1077).u8(round));
		toAct = bigBlindSeat.index;
		proceed();
	}

	/** Deals n more cards to each player still in the hand (at stud the cards 3 to 6 face up). */
	private void dealCards(int n) {
		List dealt = contenders();
		int[] fresh = new int[0];
		// DealCards: list of PlayerCards (u8 index, list of the new cards); others' cards hidden (-1)
		Wire.Out out = new Wire.Out().u16(1016).u16(dealt.size());
		for (int i = 0; i < dealt.size(); i++) {
			Seat s = (Seat) dealt.get(i);
			int held = s.cards == null ? 0 : s.cards.length;
			int[] cards = new int[held + n];
			for (int c = 0; c < cards.length; c++) {
				cards[c] = c < held ? s.cards[c] : deck.next();
			}
			s.cards = cards;
			out.u8(s.index).u16(n);
			for (int c = held; c < cards.length; c++) {
				out.u8(shown(s, c));
			}
			if (s.hero) {
				fresh = new int[n];
				System.arraycopy(cards, held, fresh, 0, n);
			}
		}
		// the own new cards (1040) go first: the client's DealCards handler (app/action/
		// CollectBetsAction) reports the own seat's cards from what 1040 already put there (at
		// stud it adds them to the ones held, else they replace them)
		if (hero != null && hero.inHand) {
			send(writeCards(new Wire.Out().u16(1040), fresh));
			connection.log("table " + gcId + ": hero holds " + text(hero.cards));
		}
		send(out);
	}

	/** A card as others see it: the own cards and stud's up cards (3 to 6) are shown, the rest hidden (-1). */
	private int shown(Seat s, int c) {
		return s.hero || stud && c >= 2 && c < 6 ? Cards.wire(s.cards[c]) : -1;
	}

	/** Stud's up cards: the 3rd to 6th card, as far as dealt. */
	private static int[] upCards(Seat s) {
		int[] up = new int[Math.min(s.cards.length, 6) - 2];
		System.arraycopy(s.cards, 2, up, 0, up.length);
		return up;
	}

	/** Bring-in order of an up card: by rank (ace high), then clubs, diamonds, hearts, spades. */
	private static int lowOrder(int card) {
		return Cards.rank(card) * 4 + new int[] { 2, 0, 1, 3 }[Cards.suit(card)];
	}

	/**
	 * Stud's 3rd street: the lowest up card brings in, half the small bet, or completes to the small
	 * bet. The hero is asked (ForcedBringInDecisionIndication); out of time its bring-in is posted.
	 */
	private void bringIn() {
		List live = contenders();
		Seat low = (Seat) live.get(0);
		StringBuilder up = new StringBuilder();
		for (int i = 0; i < live.size(); i++) {
			Seat s = (Seat) live.get(i);
			up.append(" ").append(Cards.text(s.cards[2]));
			if (lowOrder(s.cards[2]) < lowOrder(low.cards[2])) {
				low = s;
			}
		}
		connection.log("table " + gcId + ": up cards" + up);
		final Seat seat = low;
		transition(STATE_BRING_IN);
		send(new Wire.Out().u16(1077).u8(round));
		toAct = seat.index;
		int time = connection.config.turnSeconds * 1000;
		send(new Wire.Out().u16(1039).u8(seat.index).i32(time));
		if (seat.hero) {
			heroBringIn = true;
			// decision time, the bring-in, opt the completion
			send(new Wire.Out().u16(1068).i32(time).i64(bigBlind / 2).u8(1).i64(bigBlind));
			startTimer(new Runnable() {
				public void run() {
					connection.log("table " + gcId + ": bring-in timed out, posted");
					heroBringIn = false;
					postBringIn(hero, 0);
				}
			});
			return;
		}
		startTimer(new Runnable() {
			public void run() {
				postBringIn(seat, 0);
			}
		}, 900);
	}

	private void onBringInAnswer(int decision) {
		if (hero == null || !heroBringIn) {
			send(new Wire.Out().u16(1070).u8(REFUSED));
			return;
		}
		cancelTimer();
		heroBringIn = false;
		send(new Wire.Out().u16(1070).u8(OK));
		postBringIn(hero, decision == 1 ? 1 : 0);
	}

	/** ForcedBringInPaid: u8 index, u8 decision, Credits amount; then 3rd street's betting from the player's left. */
	private void postBringIn(Seat seat, int decision) {
		long amount = Math.min(decision == 1 ? bigBlind : bigBlind / 2, seat.stack);
		seat.stack -= amount;
		seat.bet += amount;
		seat.acted = true;
		highest = amount;
		minRaise = bigBlind;
		connection.log("table " + gcId + ": " + seat.nick + (decision == 1 ? " completes to " : " brings in ") + amount);
		send(new Wire.Out().u16(1071).u8(seat.index).u8(decision).i64(amount));
		transition(STATE_BETTING);
		proceed();
	}

	/** Who acts first on a street: the button's left, at stud the best up cards (proceed starts after toAct). */
	private int firstToAct() {
		if (!stud) {
			return button;
		}
		List live = contenders();
		Seat best = (Seat) live.get(0);
		for (int i = 1; i < live.size(); i++) {
			Seat s = (Seat) live.get(i);
			if (Cards.five(upCards(s)) > Cards.five(upCards(best))) {
				best = s;
			}
		}
		return (best.index + seatCount - 1) % seatCount;
	}

	private List contenders() {
		List list = new ArrayList();
		for (int i = 0; i < seatCount; i++) {
			Seat s = seats[i];
			if (s != null && s.inHand && !s.folded) {
				list.add(s);
			}
		}
		return list;
	}

	/** Moves the turn on, or ends the betting round when everybody has acted and matched. */
	private void proceed() {
		List live = contenders();
		if (live.size() == 1) {
			collectBets();
			award(live, false);
			return;
		}
		int canAct = 0;
		boolean done = true;
		for (int i = 0; i < live.size(); i++) {
			Seat s = (Seat) live.get(i);
			if (s.stack > 0) {
				canAct++;
				if (!s.acted || s.bet < highest) {
					done = false;
				}
			}
		}
		if (canAct <= 1) {
			// nobody or one player left to act: done once that player has matched the highest bet
			done = true;
			for (int i = 0; i < live.size(); i++) {
				Seat s = (Seat) live.get(i);
				if (s.stack > 0 && s.bet < highest) {
					done = false;
				}
			}
		}
		if (done) {
			endRound(canAct <= 1);
			return;
		}
		int next = toAct;
		for (int k = 1; k <= seatCount; k++) {
			Seat s = seats[(toAct + k) % seatCount];
			if (s != null && s.canAct() && (!s.acted || s.bet < highest)) {
				next = s.index;
				break;
			}
		}
		toAct = next;
		ask(seats[toAct]);
	}

	private void ask(final Seat seat) {
		int time = connection.config.turnSeconds * 1000;
		send(new Wire.Out().u16(1039).u8(seat.index).i32(time));
		if (!seat.hero && hero != null && hero.inHand && !hero.folded) {
			sendAutoOptions();
		}
		if (seat.hero && heroAuto >= 0 && playAuto()) {
			return;
		}
		if (!seat.hero) {
			startTimer(new Runnable() {
				public void run() {
					long toCall = highest - seat.bet;
					applyAction(seat, toCall == 0 ? CHECK : toCall >= seat.stack ? ALL_IN_CALL : CALL, -1);
				}
			}, 900);
			return;
		}
		long toCall = highest - seat.bet;
		long maxTo = seat.bet + seat.stack;
		long minTo = Math.min(maxTo, highest + minRaise);
		if (bettingType == 0) { // limit: fixed size
			long size = round >= 2 ? 2 * bigBlind : bigBlind;
			minTo = Math.min(maxTo, highest + size);
			maxTo = minTo;
		} else if (bettingType == 2) { // pot limit
			long potNow = pot;
			for (int i = 0; i < seatCount; i++) {
				if (seats[i] != null) {
					potNow += seats[i].bet;
				}
			}
			maxTo = Math.min(maxTo, highest + potNow + toCall);
		}
		List options = new ArrayList();
		if (toCall == 0) {
			// folding stays allowed when checking is free (the client warns before it sends it)
			options.add(Integer.valueOf(FOLD));
			options.add(Integer.valueOf(CHECK));
			options.add(Integer.valueOf(seat.stack > minTo - seat.bet ? BET : ALL_IN_BET));
		} else {
			options.add(Integer.valueOf(FOLD));
			if (toCall >= seat.stack) {
				options.add(Integer.valueOf(ALL_IN_CALL));
			} else {
				options.add(Integer.valueOf(CALL));
				options.add(Integer.valueOf(seat.stack > minTo - seat.bet ? RAISE : ALL_IN_RAISE));
			}
		}
		// PlayerTurn: opt call, opt min, opt max (to raise by over the current bet), u16 n x u8 actions, int time, opt current bet
		Wire.Out out = new Wire.Out().u16(1010);
		if (toCall > 0) {
			out.u8(1).i64(Math.min(toCall, seat.stack));
		} else {
			out.u8(0);
		}
		if (toCall >= seat.stack) { // no raise left: the amounts are left out (they would be negative)
			out.u8(0).u8(0);
		} else {
			out.u8(1).i64(minTo - highest).u8(1).i64(maxTo - highest);
		}
		out.u16(options.size());
		for (int i = 0; i < options.size(); i++) {
			out.u8(((Integer) options.get(i)).intValue());
		}
		out.i32(time).u8(1).i64(highest);
		send(out);
		startTimer(new Runnable() {
			public void run() {
				connection.log("table " + gcId + ": turn timed out");
				applyAction(hero, highest == hero.bet ? CHECK : FOLD, -1);
			}
		});
	}

	/** AutoInTurnOptions (1009): u16 n x u8 option, opt u8 current selection. */
	private void sendAutoOptions() {
		int[] options = highest - hero.bet == 0 ? new int[] { 1, 3, 8 } : new int[] { 0, 2, 4, 8 };
		Wire.Out out = new Wire.Out().u16(1009).u16(options.length);
		for (int i = 0; i < options.length; i++) {
			out.u8(options[i]);
		}
		if (heroAuto >= 0) {
			out.u8(1).u8(heroAuto);
		} else {
			out.u8(0);
		}
		send(out);
	}

	/** Plays the hero's pre-selected action on its turn; false when it no longer fits (the hero is asked). */
	private boolean playAuto() {
		int option = heroAuto;
		heroAuto = -1;
		send(new Wire.Out().u16(1008).u8(0));
		long toCall = highest - hero.bet;
		int action;
		switch (option) {
		case 0: action = FOLD; break;
		case 1: action = toCall == 0 ? CHECK : FOLD; break;
		case 2: case 4: action = toCall == 0 ? CHECK : toCall >= hero.stack ? ALL_IN_CALL : CALL; break;
		case 3: if (toCall > 0) return false; action = CHECK; break;
		case 8: action = highest == 0 ? BET : RAISE; break;
		default: return false;
		}
		connection.log("table " + gcId + ": hero's pre-selected option " + option + " plays action " + action);
		applyAction(hero, action, -1);
		return true;
	}

	private void onHeroAction(int action, long amount) {
		if (hero == null || !handRunning || toAct != hero.index || afterHeroBlind != null || heroBringIn) {
			send(new Wire.Out().u16(1005).u8(REFUSED));
			return;
		}
		long toCall = highest - hero.bet;
		if (action == CHECK && toCall > 0) {
			send(new Wire.Out().u16(1005).u8(REFUSED));
			return;
		}
		send(new Wire.Out().u16(1005).u8(OK));
		applyAction(hero, action, amount);
	}

	/**
	 * Applies a decision. For bets and raises the amount is the amount to raise by over the current
	 * bet (app/betting/BetSizing: the client sends its amount less the current bet).
	 */
	private void applyAction(Seat seat, int action, long amount) {
		cancelTimer();
		long toCall = highest - seat.bet;
		long put = 0;
		switch (action) {
		case CHECK:
			break;
		case CALL:
		case ALL_IN_CALL:
			put = Math.min(toCall, seat.stack);
			break;
		case FOLD:
			seat.folded = true;
			break;
		default: {
			long maxTo = seat.bet + seat.stack;
			long minTo = Math.min(maxTo, highest + minRaise);
			long target;
			if (action == ALL_IN_BET || action == ALL_IN_RAISE || action == 8) {
				target = maxTo;
			} else if (amount < 0) {
				target = minTo;
			} else {
				target = highest + amount;
			}
			target = Math.max(Math.min(target, maxTo), Math.min(minTo, maxTo));
			put = target - seat.bet;
			if (target - highest >= minRaise) {
				minRaise = target - highest;
			}
			if (target > highest) {
				highest = target;
				for (int i = 0; i < seatCount; i++) {
					if (seats[i] != null && seats[i] != seat) {
						seats[i].acted = false;
					}
				}
			}
		}
		}
		seat.stack -= put;
		seat.bet += put;
		seat.acted = true;
		seat.lastAction = action;
		// BettingAction: u8 index, u8 action, opt Credits amount put in
		Wire.Out out = new Wire.Out().u16(1037).u8(seat.index).u8(action);
		if (put > 0) {
			out.u8(1).i64(put);
		} else {
			out.u8(0);
		}
		send(out);
		proceed();
	}

	private void collectBets() {
		// the part of the largest bet that no other bet matched goes back to its seat (the uncalled bet)
		Seat top = null;
		long matched = 0;
		for (int i = 0; i < seatCount; i++) {
			Seat s = seats[i];
			if (s != null && (top == null || s.bet > top.bet)) {
				matched = top != null ? top.bet : 0;
				top = s;
			} else if (s != null) {
				matched = Math.max(matched, s.bet);
			}
		}
		long uncalled = top != null ? top.bet - matched : 0;
		if (uncalled > 0) {
			top.bet -= uncalled;
			top.stack += uncalled;
			top.anted = Math.min(top.anted, top.bet); // an ante's uncalled part is back: only the rest is in the pot
		}
		for (int i = 0; i < seatCount; i++) {
			Seat s = seats[i];
			if (s != null) {
				pot += s.bet;
				s.bet = 0;
				s.acted = false;
			}
		}
		highest = 0;
		// PotUpdate: list of Pot (Credits total, opt list of contender indexes, bool main pot), opt rake, opt uncalled
		List live = contenders();
		Wire.Out out = new Wire.Out().u16(1049).u16(1).i64(pot).u8(1).u16(live.size());
		for (int i = 0; i < live.size(); i++) {
			out.u8(((Seat) live.get(i)).index);
		}
		out.bool(true).u8(0);
		if (uncalled > 0) { // UncalledBetInfo: u8 index, Credits amount
			out.u8(1).u8(top.index).i64(uncalled);
			connection.log("table " + gcId + ": " + uncalled + " uncalled back to " + top.nick);
		} else {
			out.u8(0);
		}
		send(out);
	}

	private void endRound(boolean runOut) {
		collectBets();
		if (round == (draw ? 1 : stud ? 4 : 3)) {
			showdown();
			return;
		}
		if (draw) {
			toAct = -1;
			transition(STATE_CHANGE_CARDS);
			send(new Wire.Out().u16(1032));
			List order = new ArrayList();
			for (int k = 1; k <= seatCount; k++) {
				Seat s = seats[(button + k) % seatCount];
				if (s != null && s.inHand && !s.folded) {
					order.add(s);
				}
			}
			drawTurn(order, 0, runOut);
			return;
		}
		round++;
		if (stud) { // streets 4 to 7: one card each, the last one down
			transition(STATE_DEALING_STUD);
			send(new Wire.Out().u16(1077).u8(round));
			dealCards(1);
		} else {
			transition(STATE_DEALING_BOARD);
			int cards = round == 1 ? 3 : 1;
			Wire.Out out = new Wire.Out().u16(1041).u16(cards);
			for (int i = 0; i < cards; i++) {
				int c = deck.next();
				board.add(Integer.valueOf(c));
				out.u8(Cards.wire(c));
			}
			send(new Wire.Out().u16(1077).u8(round));
			send(out);
		}
		highest = 0;
		minRaise = bigBlind;
		if (runOut) {
			connection.schedule(new Runnable() {
				public void run() {
					endRound(true);
				}
			}, 700);
			return;
		}
		transition(STATE_BETTING);
		toAct = firstToAct();
		proceed();
	}

	/** The draw, player by player from the button's left; then the second betting round. */
	private void drawTurn(final List order, final int i, final boolean runOut) {
		if (i == order.size()) {
			round = 1;
			send(new Wire.Out().u16(1077).u8(round));
			highest = 0;
			minRaise = bigBlind;
			if (runOut) {
				endRound(true);
				return;
			}
			transition(STATE_BETTING);
			toAct = button;
			proceed();
			return;
		}
		final Seat seat = (Seat) order.get(i);
		final Runnable next = new Runnable() {
			public void run() {
				drawTurn(order, i + 1, runOut);
			}
		};
		send(new Wire.Out().u16(1039).u8(seat.index).i32(connection.config.turnSeconds * 1000));
		if (seat.hero) {
			afterHeroDraw = next;
			startTimer(new Runnable() {
				public void run() {
					// out of time: the hero stands pat
					afterHeroDraw = null;
					send(new Wire.Out().u16(1030).u8(OK));
					changeCards(hero, new int[0]);
					next.run();
				}
			});
			return;
		}
		startTimer(new Runnable() {
			public void run() {
				changeCards(seat, botDiscards(seat.cards));
				next.run();
			}
		}, 900);
	}

	/** The opponent's rule: stands pat on a straight or better, else changes its lowest unpaired cards (at most MAX_DRAW). */
	static int[] botDiscards(int[] cards) {
		if (Cards.five(cards) >> 20 >= 4) {
			return new int[0];
		}
		int[] count = new int[15];
		for (int c = 0; c < cards.length; c++) {
			count[Cards.rank(cards[c])]++;
		}
		List singles = new ArrayList();
		for (int r = 2; r <= 14; r++) {
			for (int c = 0; c < cards.length; c++) {
				if (Cards.rank(cards[c]) == r && count[r] == 1) {
					singles.add(Integer.valueOf(cards[c]));
				}
			}
		}
		int[] discards = new int[Math.min(MAX_DRAW, singles.size())];
		for (int i = 0; i < discards.length; i++) {
			discards[i] = ((Integer) singles.get(i)).intValue();
		}
		return discards;
	}

	/** The hero's discards (client card bytes): refused when not its turn, not its cards or too many; then asked again. */
	private void onChangeCards(int[] wire) {
		if (hero == null || afterHeroDraw == null) {
			send(new Wire.Out().u16(1030).u8(REFUSED));
			return;
		}
		int[] discards = new int[wire.length];
		boolean valid = wire.length <= MAX_DRAW;
		for (int i = 0; i < wire.length && valid; i++) {
			discards[i] = -1;
			for (int c = 0; c < hero.cards.length; c++) {
				if (Cards.wire(hero.cards[c]) == wire[i]) {
					discards[i] = hero.cards[c];
				}
			}
			for (int k = 0; k < i; k++) {
				valid = valid && discards[k] != discards[i];
			}
			valid = valid && discards[i] >= 0;
		}
		if (!valid) {
			connection.log("table " + gcId + ": discard of " + wire.length + " cards refused");
			send(new Wire.Out().u16(1030).u8(REFUSED));
			send(new Wire.Out().u16(1032));
			send(new Wire.Out().u16(1039).u8(hero.index).i32(connection.config.turnSeconds * 1000));
			return;
		}
		cancelTimer();
		Runnable next = afterHeroDraw;
		afterHeroDraw = null;
		send(new Wire.Out().u16(1030).u8(OK));
		changeCards(hero, discards);
		next.run();
	}

	/** Replaces the discarded cards with new ones from the deck: 1034 tells the hero its new cards, 1031 the others' count. */
	private void changeCards(Seat seat, int[] discards) {
		int[] received = new int[discards.length];
		for (int i = 0; i < discards.length; i++) {
			received[i] = deck.next();
			for (int c = 0; c < seat.cards.length; c++) {
				if (seat.cards[c] == discards[i]) {
					seat.cards[c] = received[i];
				}
			}
		}
		connection.log("table " + gcId + ": " + seat.nick + " changes " + text(discards) + " for " + text(received)
				+ ", holds " + text(seat.cards));
		if (seat.hero) {
			send(writeCards(new Wire.Out().u16(1034), received));
		} else { // the broadcast tells of another player's draw (app/action/SwapOrStandHandler)
			send(new Wire.Out().u16(1031).u8(seat.index).u8(discards.length));
		}
	}

	/** A list of cards: u16 n, then the client's card bytes. */
	private static Wire.Out writeCards(Wire.Out out, int[] cards) {
		out.u16(cards.length);
		for (int c = 0; c < cards.length; c++) {
			out.u8(Cards.wire(cards[c]));
		}
		return out;
	}

	private static String text(int[] cards) {
		StringBuilder s = new StringBuilder();
		for (int c = 0; c < cards.length; c++) {
			s.append(Cards.text(cards[c]));
		}
		return s.toString();
	}

	private void showdown() {
		transition(STATE_SHOWDOWN);
		final List live = contenders();
		long shownBest = -1;
		for (int i = 0; i < live.size(); i++) {
			final Seat s = (Seat) live.get(i);
			// a hero beaten by a hand already shown may show or muck (MuckDecisionIndication)
			if (s.hero && score(s) < shownBest) {
				if (autoMuck) {
					connection.log("table " + gcId + ": " + s.nick + " mucks");
					send(new Wire.Out().u16(1118).u8(s.index));
					continue;
				}
				afterMuck = new Runnable() {
					public void run() {
						award(live, true);
					}
				};
				send(new Wire.Out().u16(1056).i32(connection.config.turnSeconds * 1000));
				startTimer(new Runnable() {
					public void run() {
						onMuckAnswer(true);
					}
				});
				return;
			}
			shownBest = Math.max(shownBest, score(s));
			showHand(s);
		}
		award(live, true);
	}

	/** HandEvaluation: PlayerHand = u8 index, opt Hand (opt high eval, opt low eval, opt pocket cards, opt high cards, opt low cards, bool mucked). */
	private void showHand(Seat s) {
		int[] eval = Cards.eval(score(s));
		send(writeCards(writeCards(new Wire.Out().u16(1048).u8(s.index).u8(1).u8(1).u8(eval[0]).u8(eval[1]).u8(eval[2]).u8(eval[3]).u8(0).u8(1), s.cards).u8(1), Cards.bestFive(hand(s))).u8(0).bool(false));
	}

	private long score(Seat s) {
		return Cards.best(hand(s));
	}

	/** The pocket cards, then the board. */
	private int[] hand(Seat s) {
		int[] seven = new int[s.cards.length + board.size()];
		System.arraycopy(s.cards, 0, seven, 0, s.cards.length);
		for (int b = 0; b < board.size(); b++) {
			seven[s.cards.length + b] = ((Integer) board.get(b)).intValue();
		}
		return seven;
	}

	private void onMuckAnswer(boolean muck) {
		if (afterMuck == null || hero == null) {
			send(new Wire.Out().u16(1058).u8(REFUSED));
			return;
		}
		cancelTimer();
		Runnable next = afterMuck;
		afterMuck = null;
		send(new Wire.Out().u16(1058).u8(OK));
		connection.log("table " + gcId + ": " + hero.nick + (muck ? " mucks" : " shows"));
		if (muck) {
			send(new Wire.Out().u16(1118).u8(hero.index));
		} else {
			showHand(hero);
		}
		next.run();
	}

	/** Gives the pot to the best hand(s) among live; with one player left no cards are compared. */
	private void award(List live, boolean compare) {
		transition(STATE_ENDING);
		List winners = new ArrayList();
		long best = -1;
		for (int i = 0; i < live.size(); i++) {
			Seat s = (Seat) live.get(i);
			long score = 0;
			if (compare) {
				int[] seven = hand(s);
				score = Cards.best(seven);
				StringBuilder shown = new StringBuilder();
				for (int c = 0; c < seven.length; c++) {
					shown.append(c == s.cards.length ? " | " : c > 0 ? " " : "").append(Cards.text(seven[c]));
				}
				connection.log("table " + gcId + ": " + s.nick + " shows " + shown + ": " + Cards.category(score));
			}
			if (score > best) {
				best = score;
				winners.clear();
			}
			if (score == best) {
				winners.add(s);
			}
		}
		long share = pot / winners.size();
		long odd = pot - share * winners.size();
		// Result: list of PotResult (u8 index, int pot index, Credits win, u8 pot type, bool split), opt rake
		Wire.Out out = new Wire.Out().u16(1042).u16(winners.size());
		for (int i = 0; i < winners.size(); i++) {
			Seat s = (Seat) winners.get(i);
			long win = share + (i == 0 ? odd : 0);
			s.stack += win;
			out.u8(s.index).i32(0).i64(win).u8(0).bool(winners.size() > 1);
			connection.log("table " + gcId + ": " + s.nick + " wins " + win);
		}
		send(out.u8(0));
		pot = 0;
		// the client shows the board, the shown hands and the pot going to the winner until the hand is complete
		startTimer(new Runnable() {
			public void run() {
				finishHand();
			}
		}, connection.config.resultPauseMillis);
	}

	private void finishHand() {
		cancelTimer();
		send(new Wire.Out().u16(1036));
		transition(STATE_BETWEEN);
		handRunning = false;
		round = -1;
		toAct = -1;
		heroAuto = -1;
		afterMuck = null;
		afterHeroAnte = null;
		afterHeroDraw = null;
		heroBringIn = false;
		// chips added during the hand go onto the stack once it is over
		if (hero != null && reservedChips > 0) {
			hero.stack += reservedChips;
			reservedChips = 0;
			send(new Wire.Out().u16(1067).i64(hero.stack).u8(hero.index));
		}
		for (int i = 0; i < seatCount; i++) {
			Seat s = seats[i];
			if (s != null) {
				s.inHand = false;
				s.bet = 0;
				s.cards = null;
				s.lastAction = -1;
			}
		}
		if (hero != null && leaving) {
			removeHero();
		}
		if (sitOutAfterHand) {
			sitOutAfterHand = false;
			sitOut();
		}
		if (tournament != null && hero != null && tournament.afterHand(hero.index, hero.stack, seats[0] == null ? 0 : seats[0].stack)) {
			return; // break, or a bust player's rebuy offer: the tournament resumes the hands
		}
		if (hero != null && hero.stack == 0 && hero.sitting == SITTING_PLAYING) {
			hero.sitting = SITTING_IDLE;
			broadcastParticipant(hero);
		}
		if (hero != null && hero.sitting == SITTING_PLAYING) {
			scheduleHand();
		}
	}

	private void transition(int next) {
		if (next != state) {
			send(new Wire.Out().u16(1092).u8(state).u8(next));
			state = next;
		}
	}

	private void startTimer(Runnable task) {
		startTimer(task, connection.config.turnSeconds * 1000L);
	}

	private void startTimer(Runnable task, long millis) {
		cancelTimer();
		timer = connection.schedule(task, millis);
	}

	private void cancelTimer() {
		if (timer != null) {
			timer.cancel(false);
			timer = null;
		}
	}

	// ---------------------------------------------------------------- encodings

	private void broadcastParticipant(Seat s) {
		send(writeParticipant(new Wire.Out().u16(1082).u8(s.index), s));
	}

	/**
	 * ParticipantInfo: u8 index, opt Hand, Credits stack, opt Credits bet, opt u8 decision,
	 * PlayerState (7 bytes), opt preferences, opt UTF nickname, UserId long, opt operator.
	 */
	private Wire.Out writeParticipant(Wire.Out out, Seat s) {
		// the hand of a player still in it goes along (the hero's cards, the others' hidden): without
		// one the client's app/action/PlayerSeatedHandler resets the player and drops its cards
		out.u8(s.index);
		if (s.cards != null && s.inHand && !s.folded) {
			Wire.Out cards = new Wire.Out().u16(s.cards.length);
			for (int c = 0; c < s.cards.length; c++) {
				cards.u8(shown(s, c));
			}
			out.u8(1).u8(0).u8(0).u8(1).raw(cards.bytes()).u8(0).u8(0).bool(false);
		} else {
			out.u8(0);
		}
		// the bet is always sent (0 when none): the client's PlayerUpdateSender.writeSeatBet reads it
		out.i64(s.stack).u8(1).i64(s.bet);
		if (s.lastAction >= 0) {
			out.u8(1).u8(s.lastAction);
		} else {
			out.u8(0);
		}
		// PlayerState: skipping blind, sitting, betting (3 = out of the hand), away (0 = away,
		// 1 = present: app/action/PlayerUpdateSender.writeAwayFlags), blinds, connection,
		// playing history
		out.u8(0).u8(s.sitting).u8(s.folded ? 3 : 0).u8(1).u8(0).u8(0).u8(0);
		return out.u8(0).u8(1).utf(s.nick).i64(s.userId).u8(0);
	}

	/** GameState, as poker/protocol/GameState.read reads it. */
	private byte[] gameState() {
		Wire.Out out = new Wire.Out();
		List present = new ArrayList();
		for (int i = 0; i < seatCount; i++) {
			if (seats[i] != null) {
				present.add(seats[i]);
			}
		}
		out.u16(present.size());
		for (int i = 0; i < present.size(); i++) {
			writeParticipant(out, (Seat) present.get(i));
		}
		out.utf(handId);
		if (board.isEmpty()) {
			out.u8(0);
		} else {
			out.u8(1).u16(board.size());
			for (int i = 0; i < board.size(); i++) {
				out.u8(Cards.wire(((Integer) board.get(i)).intValue()));
			}
		}
		if (pot > 0) {
			out.u8(1).u16(1).i64(pot).u8(0).bool(true);
		} else {
			out.u8(0);
		}
		out.u8(0).u8(0); // rake, dead bet
		out.i32(toAct).i32(button).u8(state);
		// StaticTableProperties (game type 1: five-card draw, 4: seven-card stud, app/action/PlayerUpdateSender.writeGameType)
		out.u8(playMoney ? 1 : 0).u8(currency).u8(draw ? 1 : stud ? 4 : 0).u8(0).u8(bettingType).u16(1).u8(tournament != null ? TournamentTable.GAME_CONTEXT : 5).utf(name); // game context 5: a cash table (app/action/HandUtils)
		out.i32(seatCount).i32(2).i32(seatCount).bool(false);
		out.u8(1).i64(minBuyIn()).u8(1).i64(maxBuyIn());
		out.i64(1).i64(bigBlind).u8(1).i64(ante).bool(false).bool(false).bool(false).utf(String.valueOf(gcId));
		// PrivatePlayerInfo
		ServerConfig c = connection.config;
		out.u8(1).utf(c.nick).i64(c.playerId).u8(hero != null ? hero.index : -1);
		out.u8(0).u8(0).u8(0).u8(0).u8(0).u8(0);
		if (hero != null && hero.cards != null) {
			writeCards(out.u8(1), hero.cards);
		} else {
			out.u8(0);
		}
		out.u8(0).u8(0).u8(0).u8(0).u8(0).u8(0);
		// bring-ins (stud: opt bring-in, opt completion), betting round, times, server version, high card for button
		if (stud) {
			out.u8(1).i64(bigBlind / 2).u8(1).i64(bigBlind);
		} else {
			out.u8(0).u8(0);
		}
		out.u8(Math.max(round, 0)).i32(connection.config.turnSeconds * 1000).i32(0).utf("stub-1.0").u8(0);
		return out.bytes();
	}

	// ---------------------------------------------------------------- tournament hooks (TournamentTable)

	/** Rebuy or add-on chips: onto the stack now, or after the hand the hero plays; resume restarts the hands. */
	void addTournamentChips(long amount, boolean resume) {
		if (hero == null) {
			return;
		}
		if (handRunning && hero.inHand) {
			reservedChips += amount;
			return;
		}
		hero.stack += amount;
		send(new Wire.Out().u16(1067).i64(hero.stack).u8(hero.index));
		broadcastParticipant(hero);
		if (resume) {
			resumeHands();
		}
	}

	void resumeHands() {
		if (hero != null && hero.sitting == SITTING_PLAYING) {
			scheduleHand();
		}
	}

	/** The hero is out of the tournament and leaves the table. */
	void removeTournamentHero() {
		if (hero != null) {
			removeHero();
		}
	}

	private void send(Wire.Out message) {
		lobby.sendToContainer(gcId, message.bytes());
	}
}
