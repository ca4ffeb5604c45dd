/*
 * Rebuilds a Table from a full game state snapshot. execute() resets the table and then writes the
 * game type, table state, static properties, seats, the client's private details, pots, rake, dead
 * bet, community cards, the current turn, dealer, connection, hand id, blinds and in-progress
 * flag. It then hands the table to the PlayerConsumer and fires onOpen. Subclasses supply the
 * seats, the blind amounts and extra seat data, and they may override the monetary type and small
 * blind hooks. The order matters: the hand state installs the credits factory that later amount
 * conversions read, and seats are filled before the own player's cards and turn are written
 * through them.
 */
package app.action;

import app.betting.BettingOptions;
import app.client2.ConnectionState;
import app.client2.Deadline;
import app.client2.GameModel;
import app.client2.Player;
import app.client2.Table;
import app.client2.TablePlayer;
import app.convert.AutoOptionConverter;
import app.convert.CardListConverter;
import app.convert.GameStateConverter;
import app.convert.HandIdConverter;
import app.i18n.CreditsFactory;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import app.i18n.Wallet;
import app.records.SeatIndex;
import app.result.BetCalculator;
import app.result.ReserveMoneyOptions;
import events.StateListener;
import app.events5.SeatEventType;
import java.util.List;
import lingo.MessageProvider;
import messages.GameStateIndication;
import poker.action.ActionSet;
import poker.action.ActionType;
import poker.action.BettingAction;
import poker.action.BettingActions;
import poker.protocol.AutoInTurnOption;
import poker.protocol.AwayState;
import poker.protocol.BettingRound;
import poker.protocol.BettingType;
import poker.protocol.BlindsInfo;
import poker.protocol.Credits;
import poker.protocol.GameState;
import poker.protocol.GameType;
import poker.protocol.Hand;
import poker.protocol.ParticipantInfo;
import poker.protocol.PlayerState;
import poker.protocol.PrivatePlayerInfo;
import poker.protocol.PrivatePreferences;
import poker.protocol.ReserveInfo;
import poker.protocol.SittingState;
import poker.protocol.StateKey;
import poker.protocol.StaticTableProperties;
import app.sessions.SessionId;
import time.Clock;

public abstract class PlayerUpdateSender extends TableHandlerBase {
	/**
	 * Taken from the request once, in the constructor, and every write method reads the snapshot
	 * from this field.
	 */
	private GameState hand;
	private GameStateIndication request;
	/**
	 * One converter serves every writeHoleCards call on this instance.
	 */
	private CardListConverter converter = new CardListConverter(); 
	private final StateListener channel;
	/**
	 * Receives the finished table in finishHand, before onOpen fires.
	 */
	private PlayerConsumer tableConsumer;
	private final Clock timeProvider;
	
	public PlayerUpdateSender(GameStateIndication request, StateListener channel, PlayerConsumer tableConsumer, GameModel context, MessageProvider messageProvider, Clock timeProvider) {
		super(context, messageProvider);
		this.request = request;
		this.hand = request.getGameState();
		this.channel = channel;
		this.tableConsumer = tableConsumer;
		this.timeProvider = timeProvider;
	}
	
	@Override
	public void execute() {
		Table gameTable = getTable(request);
		// The reset happens before any write, so nothing written below is undone by it.
		gameTable.reset();
		writeGameType(hand.getProperties().getGameType(), gameTable);
		writeTableState(hand.getState(), gameTable);
		// The table's session is reported once the table state is set, but before properties,
		// seats and player details are written.
		sendToChannel(gameTable);
		// This must run before the seat and stack writes, because for a non-active game it
		// installs the settings policy that getTableCreditsFactory returns for every later
		// conversion.
		writeHandState(hand.getProperties(), gameTable);
		// Seats are filled before the player details, because writeHoleCards and writeSeatTurn
		// reach players through their seats.
		writeSeats(hand.getParticipantInfoList(), gameTable);
		writeSmallestChip(hand.getProperties().getSmallestChip(), gameTable);
		// findPlayerById returns null when no participant has the private player's user id.
		writePlayerDetails(hand.getPrivatePlayerInfo(), hand.getState(), hand.getBettingRound(), findPlayerById(hand.getParticipantInfoList(), hand.getPrivatePlayerInfo()), gameTable);
		writePotList(gameTable);
		HandIdConverter handIdConverter = new HandIdConverter(getTableCreditsFactory(gameTable));
	    gameTable.setRakeAmount(handIdConverter.convertCredits(hand.getTotalRakeAmount()));
	    Credits deadBetAmount = hand.getDeadBetAmount();
	    // A dead bet is added only when it is present and above zero, so null or zero leaves the
	    // table's dead bet untouched.
	    if (deadBetAmount != null && deadBetAmount.getAmount() > 0) {
	        gameTable.addDeadBet(handIdConverter.convertCredits(deadBetAmount));
	    }
		
		writeCommunityCards(hand.getCommunityCards(), gameTable); 
		writeSeatTurn(hand, gameTable);
		writeDealerPosition(hand.getDealerButtonIndex(), gameTable);
		gameTable.getDeckState().setConnectionState(ConnectionState.connected());
		writeHandNumber(gameTable);
		writeBlinds(gameTable);
		writeInProgress(gameTable);
		// Runs last, so that the consumer and the onOpen listeners receive the fully written
		// table.
		finishHand(gameTable);
	}
	
	private void writePotList(Table gameTable) {
	     List seats = hand.getPots();
	     if (seats != null) {
    	    gameTable.setPotList(PlayerListHandler.convertPots(seats, new HandIdConverter(getTableCreditsFactory(gameTable))));
	     }
	}

	/**
	 * Scans the list in order, comparing user id values with equals. It returns the first match,
	 * or null when nothing matches or the list is empty.
	 */
	private ParticipantInfo findPlayerById(List<ParticipantInfo> list, PrivatePlayerInfo info) {
		for(ParticipantInfo pi : list) {
			if (pi.getUserId().getValue().equals(info.getUserId().getValue()))
			    return pi;
		}
		return null;
	}

	void writeTableState(StateKey gameState, Table gameTable) {
		gameTable.setTableState(GameStateConverter.convertGameState(gameState));
	}

	void sendToChannel(Table table) {
		channel.report(SessionId.forTable(table.getContainerId()));
	}

	void writeGameType(GameType gameType, Table gameTable) {
        // The protocol game type's numeric value is mapped through GameType.fromServerIndex.
        gameTable.getGame().setGameState(game.rules.GameType.fromServerIndex(gameType.getValue()));
    }

	private void writeInProgress(Table gameTable) {
		gameTable.setInProgress(true);
		// A state value of 0 turns the flag back off, and any other value leaves it true.
		if (hand.getState().getValue() == 0) {
			gameTable.setInProgress(false);
		}
	}

	private void writeBlinds(Table gameTable) {
		// Reads the blinds from the private player info, which writePlayerDetails has already
		// dereferenced, so it is non-null here.
		writeBlindsInfo(hand.getPrivatePlayerInfo().getBlindsInfo(), gameTable);
	}
	
	void writeHandNumber(Table table) {
	    // The snapshot's current hand id becomes the table's hand id text.
	    String value = hand.getCurrentHandId();
	    table.setHandIdText(value);
    }

    private void writePlayerDetails(PrivatePlayerInfo privatePlayerInfo, StateKey stateKey, BettingRound bettingRound, ParticipantInfo participant, Table gameTable) {
		// The own seat index is written first because writeHoleCards finds the seat through the
		// deck state's seat index.
		writeOwnSeatIndex(privatePlayerInfo.getSeatId(), gameTable);
	    writeHoleCards(privatePlayerInfo.getPocketCards(), gameTable);
		writeCurrentAction(privatePlayerInfo.getCurrentInTurnOption(), gameTable);
		writeAutoOptions(privatePlayerInfo.getInTurnOptions(), gameTable);
		writeOptionalName(hand.getProperties().getName(), gameTable);
		writeStack(privatePlayerInfo, gameTable);
		writeSwapCardsOption(stateKey, bettingRound, gameTable);
		writePreferences(privatePlayerInfo.getPrivatePrefs(), gameTable);
		writeReserveOptions(gameTable, privatePlayerInfo.getReserveInfo());
	}

	void writeReserveOptions(Table table, ReserveInfo info) {
		if (info == null)
			return;
		// The options are built from the reserve info's options, the table and the client's user
		// info. A null reserve info returns above and leaves the deck state's reserve options as
		// they were.
		ReserveMoneyOptions potResult = PotSummaryBuilder.buildReserveMoneyOptions(info.getOptions(), table, getGameContext().getClientUserInfo());
		table.getDeckState().setReserveMoneyOptions(potResult);
	}

	private void writeBlindsInfo(BlindsInfo blinds, Table gameTable) {
		if (blinds == null)
			return;
		ResultUpdater.applyBlindsInfo(gameTable.getDeckState(), blinds, getCreditsFactory(gameTable.getGame()));
	}

	private void writeStack(PrivatePlayerInfo privatePlayerInfo, Table gameTable) {
		CreditsFactory matchTable = getTableCreditsFactory(gameTable);
		// There are three cases. With no current call, blinds info present and no in-turn options
		// (null or empty), the action listeners get a blinds prompt with the live and dead
		// amounts. Otherwise, when a current call or bet actions exist, they get betting options.
		// When neither holds, nothing is sent.
		if (privatePlayerInfo.getCurrentCall() == null && privatePlayerInfo.getBlindsInfo() != null && (privatePlayerInfo.getInTurnOptions() == null || privatePlayerInfo.getInTurnOptions().size() == 0)) {
			HandIdConverter handIdConverter = new HandIdConverter(matchTable);
			Credits liveAmount = privatePlayerInfo.getBlindsInfo().getLiveAmount();
			Credits deadAmount = privatePlayerInfo.getBlindsInfo().getDeadAmount();
			app.i18n.Credits liveQuantity = handIdConverter.convertCredits(liveAmount);
			app.i18n.Credits deadQuantity = handIdConverter.convertCredits(deadAmount);
			Deadline deadline = createDeadline();
			gameTable.getActionListeners().onEvent(deadline, liveQuantity, deadQuantity);
		}
		else if (privatePlayerInfo.getCurrentCall() != null || privatePlayerInfo.getBetActions() != null)
		{
			PotResultBuilder builder = new PotResultBuilder(matchTable);
			// A missing current call counts as 0, for example when only bet actions are present.
			// The call amount and the min raise are each passed twice, and the highest bet comes
			// from getHighestBet.
			Credits bet = privatePlayerInfo.getCurrentCall() == null ? new Credits(0L) : privatePlayerInfo.getCurrentCall();
			BettingOptions result = builder.buildBettingOptions(gameTable, bet, privatePlayerInfo.getCurrentMinRaise(), bet, privatePlayerInfo.getCurrentMinRaise(), privatePlayerInfo.getCurrentMaxRaise(), privatePlayerInfo.getBetActions(), getHighestBet(gameTable));
			// onTurnToAct fires before the action listeners receive the betting options and the
			// deadline.
			gameTable.getChangeListeners().onTurnToAct();
			Deadline deadline = createDeadline();
			gameTable.getActionListeners().onEvent(deadline, result);
		}
		
	}

	private Deadline createDeadline() {
	    // The deadline is built from the snapshot's remaining and total time with the injected
	    // clock, the same way writeSeatTurn builds it.
	    return new Deadline(hand.remainingTimeAllowed, hand.totalTimeAllowed, timeProvider);
	}

	private void writeOwnSeatIndex(byte seatId, Table gameTable) {
		gameTable.getDeckState().setSeatIndex(SeatIndex.ofIndex(seatId));
	}

	private void writeHoleCards(List cards, Table gameTable) {
		if (cards == null)
			return;
		// The cards go to the player at the client's own seat, so that seat must already hold a
		// player.
		gameTable.getSeat(gameTable.getDeckState().getSeatIndex()).getPlayer().setCards(converter.convertCards(cards));
	}

	private void writeCurrentAction(AutoInTurnOption option, Table gameTable) {
		if (option == null)
			return;
		// A null option leaves the deck state's current auto action unchanged.
		gameTable.getDeckState().setAutoAction(new AutoOptionConverter().convertAutoOption(option));
	}

	private void writeAutoOptions(List<AutoInTurnOption> options, Table gameTable) {
		if (options == null)
			return;
		// The types keep the order of the options list. An empty list gives an empty ActionSet,
		// while null leaves the previous set in place.
		ActionType[] allowableTypes = new ActionType[options.size()];
		for (int i = 0; i < options.size(); i++) {
			allowableTypes[i] = new AutoOptionConverter().convertAutoOption(options.get(i));
		}
		BettingAction[] allowableActions = BettingActions.createAll(allowableTypes);
		ActionSet actionSet = new ActionSet(allowableActions);
		gameTable.getDeckState().setAutoActionOption(actionSet);
	}
	
	private void writePreferences(PrivatePreferences preferences, Table gameTable) {
		if (preferences == null)
			return;
		boolean autoPostBlinds = preferences.getAutoPostBlinds();
        boolean muck = preferences.getMuck();
        gameTable.getDeckState().setAutoMuckCards(muck);
        gameTable.getDeckState().setAutoPostBlinds(autoPostBlinds);
	}
	
	/**
	 * Swapping can be enabled only for five-card draw games. State values 1, 3 and 5 enable it,
	 * and 4 enables it only when the betting round value is 1, so state 4 with round 2 gives
	 * false. Every other game and state clears the option.
	 */
	private void writeSwapCardsOption(StateKey stateKey, BettingRound bettingRound, Table gameTable) {
		boolean canAct = false;
		if (gameTable.getGame().getGameState().isFiveCardDraw()) {
			switch(stateKey.getValue()) {
			case 1:
				canAct = true;
				break;
			case 3:
				canAct = true;
				break;
			case 5:
				canAct = true;
				break;
			default:canAct = false;
			}
			if (stateKey.getValue() == 4 && bettingRound.getValue() == 1)
				canAct = true;
		}
		gameTable.getDeckState().setSwapCardsOption(canAct);
	}

	private void writeCommunityCards(List cards, Table gameTable) {
		if (cards == null)
			return;
		// A new handler is created for each call and applies the whole card list to the table.
		CardUpdateHandler handler = new CardUpdateHandler();
		handler.applyCardUpdate(gameTable, cards);
	}

	private void writeSeatTurn(GameState request, Table table) {
		int currentPlayerId = request.getCurrentPlayerIndex();
		int turnLength = request.getTotalTimeAllowed();
		int remainingTime = request.getRemainingTimeAllowed();
		
		// An index of -1 skips the turn update, so no seat gets a deadline or a turn event.
		if (currentPlayerId == -1)
			return;

		Deadline startTime = new Deadline(remainingTime, turnLength, timeProvider);
		// The deadline is set before SEAT_PLAYER_TURN_TO_ACT fires, so listeners of that event can
		// read it.
		table.getSeat(SeatIndex.ofIndex(currentPlayerId)).getPlayer().setActivityDecisionTime(startTime);
		table.getSeat(SeatIndex.ofIndex(currentPlayerId)).fireEvent(SeatEventType.SEAT_PLAYER_TURN_TO_ACT);
	}
	
	void writeDealerPosition(int i, Table gameTable) {
		SeatIndex dealerPosition = SeatIndex.ofIndex(i);
		gameTable.setDealerPosition(dealerPosition);
	}

	void writePlayer(ParticipantInfo participant, Table gameTable) {
		// The seat id indexes SeatIndex.values(). An id outside that array throws
		// ArrayIndexOutOfBoundsException. The player is attached first, so the later writes
		// through getSeat(index).getPlayer() reach this player.
		SeatIndex index = SeatIndex.values()[participant.getIndex().byteValue()];
		attachPlayer(getPlayer(participant.getUserId().getValue(), gameTable), index, gameTable);
		writeSeatName(index, participant.getNickname(), gameTable);
		writeSeatBet(index, participant.getBet(), gameTable);
		writeSeatStack(index, participant.getStack(), gameTable);
		writeSeatHand(index, participant.getHand(), gameTable);
		writeSeatInfo(index, participant.getPlayerState(), gameTable);
	}

	void writeSeatName(SeatIndex index, String name, Table gameTable) {
		gameTable.getSeat(index).getPlayer().setNickname(name);
	}

	void writeSeatBet(SeatIndex index, Credits bet, Table gameTable) {
		// The amount goes through the table's credits factory, which writeHandState must already
		// have installed for non-active games. The bet must be non-null, because it has no null
		// check.
		app.i18n.Credits amount = getTableCreditsFactory(gameTable).create(bet.getAmount());
		gameTable.getSeat(index).getPlayer().setBet(amount);
	}

	void writeSeatStack(SeatIndex index, Credits stack, Table gameTable) {
		app.i18n.Credits amount = getTableCreditsFactory(gameTable).create(stack.getAmount());
		gameTable.getSeat(index).getPlayer().setStack(amount);
	}

	void writeSeatHand(SeatIndex index, Hand seatHand, Table gameTable) {
		if (seatHand == null)
			return;
		// Only a non-null hand is synced, through HandActionSync with this action's message
		// provider.
		new HandActionSync(getMessageProvider()).syncHandStateWithLog(gameTable, index, seatHand, false);
	}

	void writeSeatInfo(SeatIndex nextSeat, PlayerState next, Table gameTable) {
		// The sitting state is written first, then the away flags and the subclass extra. A
		// betting state value of 3 resets the seat's player after all of these.
		gameTable.getSeat(nextSeat).setState(app.records.SittingState.fromSittingState(next.getSittingState()));
		writeAwayFlags(nextSeat, next.getAwayState(), gameTable);
		writeSeatExtra(nextSeat, next.getSittingState(), gameTable);
		if (next.getBettingState().getValue() == 3) {
			gameTable.getSeat(nextSeat).getPlayer().reset();
		}
	}
	
	private void writeAwayFlags(SeatIndex nextSeat, AwayState away, Table gameTable) {
		if (away == null)
			return;
		
        // An away value of 0 marks the player away, and any other value clears the flag.
        gameTable.getSeat(nextSeat).getPlayer().setAway(away.getValue() == 0);
        
        // Compares the seat player's id with the client's own player id, which decides whether the
        // deck state's away flag changes.
        boolean isOwnPlayer = gameTable.getSeat(nextSeat).getPlayer().getId() == getGameContext().getClientUserInfo().getPlayerId();
        
        // Only the client's own player updates the deck state
        if (isOwnPlayer && gameTable.getSeat(nextSeat).getPlayer().isAway()) {
            // The deck state's away flag mirrors the own player's away flag. Other seats leave it
            // unchanged.
            gameTable.getDeckState().setAway(true);
        }
        else if (isOwnPlayer) {
            gameTable.getDeckState().setAway(false);
        }
	}

	Player getPlayer(long id, Table gameTable) {
		// The player must already exist in the game. A missing id throws IllegalStateException
		// instead of returning null, and run() does not catch it, so the rest of the snapshot is
		// not written.
		Player player = gameTable.getGame().getPlayer(id);
		if (player == null)
			throw new IllegalStateException("Corrupt state. Trying to fetch a player from a game but no such player exists. Player id = " + id);
		return player;
	}

	void attachPlayer(Player player, SeatIndex index, Table gameTable) {
		gameTable.getSeat(index).setPlayer(player);
		// The player's seat index comes from the index argument.
		player.setSeatIndex(index.getIndex());
	}

	private void writeSmallestChip(Credits smallestChip, Table gameTable) {
		CreditsFactory matchTable = getCreditsFactory(gameTable.getGame());
		// smallestChip must be non-null here, because unlike the optional fields it has no null
		// check.
		gameTable.setSmallestChip(matchTable.create(smallestChip.getAmount()));
	}
	
	/**
	 * Empty hook. writeHandState calls it with the decoded monetary type before the credits
	 * factory is installed.
	 */
	protected void applyMonetaryType(MonetaryType monetaryType, Table gameTable) {
	}
	
	void writeHandState(StaticTableProperties handState, Table gameTable) {
		if (handState == null)
			return;
		writeOptionalName(handState.getName(), gameTable);
		writeTableType(handState.getBettingType(), gameTable);
		// Both types are decoded from the server's numeric ids and form the Wallet of every amount
		// created below.
		MonetaryType monetaryType = MonetaryType.fromCoreId(handState.getMonetaryType().getValue());
		CurrencyType currency = CurrencyType.fromServerId(handState.getCurrency().getValue());
		applyMonetaryType(monetaryType, gameTable);
		// Active games keep their own factory. getCreditsFactory reads the tournament builder for
		// them.
		if (!gameTable.getGame().isActive()) {
		    CreditsFactory factorya = new CreditsFactory(monetaryType, currency);
		    gameTable.getGame().setSettingsPolicy(factorya);
		}
		Wallet tpb = new Wallet(monetaryType, currency);
		// The blinds and a limit table's bets come from the small bet. With a small bet of 200: small
		// blind 100, big blind 200, small bet (small bet override) 200, big bet (big bet override) 400. Integer
		// division floors, so 5 gives a small blind of 2.
		app.i18n.Credits smallBlind = new app.i18n.Credits(handState.getSmallBet().getAmount() / 2, tpb);
		app.i18n.Credits bigBlind = new app.i18n.Credits(handState.getSmallBet().getAmount(), tpb);
		// With the default hook, bb holds the small blind, and writeAmounts receives it as its
		// small blind argument.
		app.i18n.Credits bb = adjustAmount(gameTable.getGame().getBettingType(), smallBlind, bigBlind);
		app.i18n.Credits ante = new app.i18n.Credits(handState.getAnteAmount().getAmount(), tpb);
		gameTable.getGame().setSmallBetOverride(new app.i18n.Credits(handState.getSmallBet().getAmount(), tpb));
		gameTable.getGame().setBigBetOverride(new app.i18n.Credits(handState.getSmallBet().getAmount() * 2, tpb));
		writeAmounts(bb, bigBlind, ante, gameTable);
		writeBlindSettings(handState, gameTable);
		// noOfSeats is read directly as a field, not through a getter.
		gameTable.setMaxSeats(handState.noOfSeats);
		// the table id the hand history, the chat room and the supervisor read (Table.getTableId)
		gameTable.setTableId(Integer.parseInt(handState.getTableId().getId()));
	}

	void finishHand(Table gameTable) {
		// The consumer receives the table before onOpen fires.
		tableConsumer.accept(gameTable);
		gameTable.getChangeListeners().onOpen();
	}

	// Hook for subclasses; by default the computed small blind is kept
	protected app.i18n.Credits adjustAmount(game.rules.BettingType bettingType, app.i18n.Credits smallBlind, app.i18n.Credits bigBlind) {
		return smallBlind;
	}

	void writeBlindSettings(StaticTableProperties props, Table table) {
		// Returns early for active games and whenever any of the four amounts is null. Otherwise
		// the game must be a TablePlayer for the cast below.
		if (props.getMinBuyIn() == null || props.getMaxBuyIn() == null || props.getSmallestChip() == null || props.getSmallBet() == null || table.getGame().isActive())
			return;
		TablePlayer gameTable = (TablePlayer) table.getGame();
		// This is the settings policy that writeHandState installed for non-active games.
		CreditsFactory factory = gameTable.getSettingsPolicy();
        // computeMinRaise receives, in order, the min buy-in, max buy-in, smallest chip and
        // small bet amounts.
        app.i18n.Credits minPlayers = factory.create(props.getMinBuyIn().getAmount());
        app.i18n.Credits maxPlayers = factory.create(props.getMaxBuyIn().getAmount());
        app.i18n.Credits gameSize = factory.create(props.getSmallestChip().getAmount());
        app.i18n.Credits smallestChip = factory.create(props.getSmallBet().getAmount());
		// A betting type value of 0 gives fixedLimit true, and any other value gives false.
		boolean fixedLimit = props.getBettingType().getValue() == 0;
		gameTable.setCurrentHand(BetCalculator.computeMinRaise(minPlayers, maxPlayers, gameSize, fixedLimit, smallestChip));
		
	}

	private void writeOptionalName(String name, Table gameTable) {
		if (name == null)
			return;
		gameTable.setTableName(name);
	}

	private void writeTableType(BettingType type, Table gameTable) {
		if (type == null)
			return;
		// The same converted type is stored on both the deck state and the game, so they agree. A
		// null type returns above and leaves both unchanged.
		game.rules.BettingType t = game.rules.BettingType.fromIndex(type.getValue());
		gameTable.getDeckState().setBettingType(t);
		gameTable.getGame().setBettingType(t);
	}

	
	/**
	 * Receives the adjustAmount result as smallBlind, the small bet as bigBlind, and the
	 * snapshot's ante.
	 */
	abstract void writeAmounts(app.i18n.Credits smallBlind, app.i18n.Credits bigBlind, app.i18n.Credits ante, Table gameTable);
	
	/**
	 * Called before the player details, so the seats filled here are what writeHoleCards and
	 * writeSeatTurn read. writePlayer is available to fill one participant's seat.
	 */
	abstract void writeSeats(List<ParticipantInfo> pi, Table gameTable);

	/**
	 * Called from writeSeatInfo after the away flags and before the betting state check.
	 */
	protected abstract void writeSeatExtra(SeatIndex index, SittingState state, Table gameTable);
	
	private app.i18n.Credits getHighestBet(Table gameTable) {
	    // Takes the highest participant bet, starting from 0. Bets of 100, 250 and 50 give 250,
	    // and an empty list gives 0.
	    List<ParticipantInfo> betList = hand.getParticipantInfoList();
	    long maxBet = 0;
	    for (ParticipantInfo pi : betList) {
	        if (pi.getBet().getAmount() > maxBet)
	            maxBet = pi.getBet().getAmount();
	    }
	    return getTableCreditsFactory(gameTable).create(maxBet);
	}
}
