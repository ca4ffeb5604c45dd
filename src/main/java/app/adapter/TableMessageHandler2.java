/*
 * Handles partition-level tournament messages. Most are wrapped by AdapterFactory and the wrapper
 * is run at once, while rebuy responses, partition finishes, player finishes and seating use
 * dedicated handlers. Seat messages keep the tournament's Table entries in step by marking tables
 * pending open and telling the state listener about the seat, and table moves and freezes post
 * ShutdownEvents for the tables left behind. seatedTables remembers sessions that have already had
 * a seat request, so a repeat counts as a reconnect until handleLeave removes the session.
 * Connection lifecycle signals go to the connection looked up by session id.
 */
package app.adapter;

import app.action.BlindsUpdateHandler;
import app.action.PlayerFinishedHandler;
import app.action.RebuyResponseTask;
import app.action.ScopeLevel;
import app.action.TournamentFinishHandler;
import app.client2.GameModel;
import app.client2.Table;
import app.client2.Tournament2;
import app.events2.TableCreateEvent;
import app.events2.ShutdownEvent;
import app.log.Logger2;
import app.message.NamedPlayerMessage;
import app.message.PlayerMessage;
import app.message.PlayerPayloadMessage;
import app.message.SeatIndexMessage;
import records.DataRecord;
import messaging.EventBus;
import app.protocol.messages.AddonEndIndication;
import app.protocol.messages.AddonIsComingUp;
import app.protocol.messages.AddonPerformed;
import app.protocol.messages.AddonResponseIndication;
import app.protocol.messages.AddonStart;
import app.protocol.messages.AverageStackUpdate;
import app.protocol.messages.BreakEnd;
import app.protocol.messages.BreakIsComingUp;
import app.protocol.messages.BreakStartIndication;
import app.protocol.messages.CurrentStandingsStateIndication;
import app.protocol.messages.EntrantsAdded;
import app.protocol.messages.EntrantsRemoved;
import app.protocol.messages.EntrantsStateIndication;
import app.protocol.messages.FinishedPlayersStateIndication;
import app.protocol.messages.HandByHandStartedIndication;
import app.protocol.messages.LevelUpIndication;
import app.protocol.messages.PartitionFinishedIndication;
import app.protocol.messages.PartitionStarted;
import app.protocol.messages.PlayerFinished;
import app.protocol.messages.PlayerFinishedIndication;
import app.protocol.messages.PlayerHasBeenSeatedIndication;
import app.protocol.messages.PlayerHasTableIndication;
import app.protocol.messages.PrizeListUpdate;
import app.protocol.messages.PrizePoolUpdate;
import app.protocol.messages.RankUpdateIndication;
import app.protocol.messages.RebuyEnd;
import app.protocol.messages.RebuyOfferIndication;
import app.protocol.messages.RebuyPerformed;
import app.protocol.messages.RebuyResponseIndication;
import app.protocol.messages.RegistrationIndication;
import app.protocol.messages.StackUpdates;
import app.protocol.messages.StateCompleteIndication;
import app.protocol.messages.StateIndication;
import app.protocol.messages.StaticStateIndication;
import app.protocol.messages.TableInfoUpdateIndication;
import app.protocol.messages.TablePlayerListUpdate;
import app.protocol.messages.TableRemoved;
import app.protocol.messages.TablesStateIndication;
import app.protocol.messages.TopPositionsPaidUpdate;
import app.protocol.messages.TourCancelled;
import app.protocol.messages.TourFrozen;
import app.protocol.messages.TourOpenedIndication;
import app.protocol.messages.UnregistrationClosedBroadcast;
import app.protocol.messages.UnregistrationIndication;
import connection.ConnectionFactory;
import events.StateListener;
import game.rules.PlayerAddonCallback;
import app.sessions.SessionId;
import time.Clock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TableMessageHandler2 extends DefaultMessageHandler
{
	private GameModel gameModel;
	private StateListener stateListener;

	private final PlayerAddonCallback addonCallback;
	/**
	 * Used by handlePlayerSeated; handleSeatRequest creates its own BalanceExtractor instead.
	 */
	private BalanceExtractor balanceExtractor;
	/**
	 * Keys are session ids of StateIndication messages; values are always true, so only key
	 * presence matters.
	 */
	private Map seatedTables;
	/**
	 * Holds the incoming queue, which TableManager supplies as its global bus; publishCode posts
	 * SeatIndexMessage here.
	 */
	private EventBus messageBus;
	/**
	 * Holds the event queue; TableCreateEvent and ShutdownEvent are posted here.
	 */
	private EventBus eventBus;
	private ConnectionFactory connectionFactory;
	private AdapterFactory adapterFactory;
	/**
	 * Used only by createAction for TournamentFinishHandler.
	 */
	private final Clock clock;

	public TableMessageHandler2(GameModel gameModel, EventBus incomingQueue, EventBus eventQueue, AdapterFactory factory,
								Clock timer, ConnectionFactory connectionFactory, StateListener observers,
								PlayerAddonCallback callbacks)
	{
		this.gameModel = gameModel;
		this.messageBus = incomingQueue;
		eventBus = eventQueue;
		this.connectionFactory = connectionFactory;
		stateListener = observers;
		addonCallback = callbacks;
		balanceExtractor = new BalanceExtractor();
		seatedTables = new HashMap();
		adapterFactory = factory;
		clock = timer;
	}

	public void handleNamedPlayerMessage(NamedPlayerMessage message)
	{
		adapterFactory.wrap(message, ScopeLevel.PARTITION, addonCallback).run();
	}

	public void handleRequest(StaticStateIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	/**
	 * A devId of -1 skips seating. Example: devId 42 with no table 42 creates it and sets its
	 * active index to the message's table number. Since the table is neither opened nor pending,
	 * it is marked pending, reported seated under the session number and, if the tournament has
	 * players, the player count is posted. If table 42 exists and is open, or is unopened but the
	 * session was seen before, only the warning is logged.
	 */
	public void handleSeatRequest(StateIndication message)
	{
		Tournament2 tournament = getTable(message);
		long devId = new BalanceExtractor().getChipBalanceFromTable(message);
		Table handId = tournament.getTableById(devId);
		// Read before the put below, so the first StateIndication for a session is never a
		// reconnect.
		boolean isReconnect = seatedTables.containsKey(message.getSessionId());
		// Seat only for a valid table that is neither open nor already known for this session
		if (devId != -1 && (handId == null || (!handId.isOpened() && !isReconnect)))
		{
			if (handId == null)
			{
				handId = tournament.createTable(devId);
			}
			handId.setActiveIndex(message.getTourState().getMyState().getMyTable().getTableNr().intValue());
			if (!handId.isOpened() && !handId.isPendingOpen())
			{
				handId.setPendingOpen(true);
				markSeated(devId, message.getSessionId().getNumber());
				if (tournament.hasPlayers())
					publishCode(tournament.getPlayerCount());
			}
		}
		else if (handId != null)
		{
			Logger2.getInstance().warn("Not connecting to table " + devId + " although client seems to be seated.");
		}
		// The session is recorded and the message wrapped in every branch, including when nothing
		// was seated.
		seatedTables.put(message.getSessionId(), true);
		adapterFactory.wrap(message).run();
	}

	public void handleEntrantsState(EntrantsStateIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleTableState(TablesStateIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleCurrentStandingsState(CurrentStandingsStateIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handlePlayerHasTable(PlayerHasTableIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleFinishedPlayersState(FinishedPlayersStateIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleStateComplete(StateCompleteIndication message)
	{
		adapterFactory.wrap(message).run();
		// The connection is told the tour info arrived only after the wrapped message has run.
		connectionFactory.getConnection(message.getSessionId()).onTourInfoReceived();
	}

	public void handleLeave(PlayerPayloadMessage message)
	{
		adapterFactory.wrapSecondary(message).run();
		// The payload value must be a SessionId; removing it from seatedTables makes the next seat
		// request for that session count as new again.
		connectionFactory.getConnection((SessionId) message.getValue()).onConnectionLost();
		seatedTables.remove(message.getValue());
	}

	public void handlePlayerMessage(PlayerMessage message)
	{
		// Only the connection for the player's session is told the retry limit was reached;
		// nothing is wrapped.
		connectionFactory.getConnection(message.getPlayer()).onRetryLimitReached();
	}

	public void handleRebuyEnd(RebuyEnd message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleRebuyResponse(RebuyResponseIndication message)
	{
		// Runs a RebuyResponseTask directly with the addon callback instead of going through
		// AdapterFactory.
		new RebuyResponseTask(message, addonCallback, gameModel).run();
	}

	public void handleRebuyPerformed(RebuyPerformed message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleRebuyOffer(RebuyOfferIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleAddonStart(AddonStart message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleAddonEnd(AddonEndIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleAddonResponse(AddonResponseIndication message)
	{
		adapterFactory.wrap(message, addonCallback).run();
	}

	public void handleAddonPerformed(AddonPerformed message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handlePrizeListUpdate(PrizeListUpdate message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleAverageStackUpdate(AverageStackUpdate message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleEntrantsAdded(EntrantsAdded message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleEntrantsRemoved(EntrantsRemoved message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleStackUpdates(StackUpdates message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleTopPositionsPaidUpdate(TopPositionsPaidUpdate message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleTourOpened(TourOpenedIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleTourCancelled(TourCancelled message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleTableUpdate(TourFrozen message)
	{
		adapterFactory.wrap(message).run();
		// After the freeze is wrapped, every table of the tournament is copied into a new list and
		// notifySeated shuts down the opened ones.
		List list = new ArrayList();
		list.addAll(getTable(message).getAllTables());
		notifySeated(list);
	}

	public void handlePrizePoolUpdate(PrizePoolUpdate message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handlePartitionStarted(PartitionStarted message)
	{
		adapterFactory.wrap(message, stateListener).run();
	}

	public void handlePartitionFinished(PartitionFinishedIndication message)
	{
		createAction(message).run();
	}

	public void handleTableInfoUpdate(TableInfoUpdateIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handlePlayerFinished(PlayerFinished message)
	{
		createSeatView(message).run();
	}

	public void handlePlayerFinishedIndication(PlayerFinishedIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleSeatChange(app.protocol.messages.PlayerHasMovedIndication message)
	{
		// Example: a move from table 7 to table 9 sets 9 as the active player id and the seat
		// number as current seat. If table 9 is not open, a TableCreateEvent carrying the
		// tournament's seating number is posted, and then table 9 is marked pending open with that
		// seat index. The addon callback and the state listener get the move from table 7's
		// session to table 9's, and the ShutdownEvent for table 7's session is posted last.
		long fromTableId = message.getFromTable().getGameContainerId();
		long toTableId = message.getToTable().getGameContainerId();
		SessionId seatView = SessionId.forTable(fromTableId);
		SessionId toSession = SessionId.forTable(toTableId);
		int seatNo = message.getToTable().getTableNr().intValue();
		Tournament2 tournament2 = getTable(message);
		tournament2.setActivePlayerId(toTableId);
		tournament2.setCurrentSeat(message.getToTable().getTableNr().intValue());
		Table table = tournament2.getTableById(toTableId);
		if (!table.isOpened())
			eventBus.post(new TableCreateEvent(toTableId, true, tournament2.getSeating().getNumber(), null));
		table.setPendingOpen(true);
		table.setActiveIndex(seatNo);
		addonCallback.onAddonTransfer(seatView, toSession);
		stateListener.onMove(seatView, toSession);
		eventBus.post(seatView, new ShutdownEvent());
	}

	public void handlePlayerSeated(PlayerHasBeenSeatedIndication message)
	{
		// Unlike handleSeatRequest, this has no -1 check and no reconnect check. It reports the
		// seat under the tournament seating number rather than the session number, posts no player
		// count, and always runs the blinds update.
		Tournament2 tournament = getTable(message);
		long devId = balanceExtractor.getChipBalance(message);
		Table table = tournament.getTableById(devId);
		if (table == null)
		{
			table = tournament.createTable(devId);
		}
		table.setActiveIndex(message.getTable().getTableNr().intValue());
		if (!table.isOpened() && !table.isPendingOpen())
		{
			table.setPendingOpen(true);
			markSeated(devId, tournament.getSeating().getNumber());
		}
		new BlindsUpdateHandler(message, gameModel).execute();
	}

	public void handleRegistration(RegistrationIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleUnregistration(UnregistrationIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleBreakStart(BreakStartIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleBreakEnd(BreakEnd message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleTablePlayerListUpdate(TablePlayerListUpdate message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleTableRemoved(TableRemoved message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleAddonIsComingUp(AddonIsComingUp message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleBreakIsComingUp(BreakIsComingUp message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleRankUpdate(RankUpdateIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleLevelUp(LevelUpIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleHandByHandStarted(HandByHandStartedIndication message)
	{
		adapterFactory.wrap(message).run();
	}

	public void handleUnregistrationClosed(UnregistrationClosedBroadcast message)
	{
		adapterFactory.wrap(message).run();
	}

	private void publishCode(int code)
	{
		// Posts on the incoming queue, not on the event queue.
		messageBus.post(new SeatIndexMessage(code));
	}

	Tournament2 getTable(DataRecord record)
	{
		// Package-private; casts whatever the game model holds for the record's session to
		// Tournament2.
		return (Tournament2) gameModel.getTable(record.getSessionId());
	}

	private void markSeated(long tableId, long tournamentId)
	{
		// tournamentId is the session number when called from handleSeatRequest and the seating
		// number when called from handlePlayerSeated.
		SessionId handId = SessionId.forTable(tableId);
		stateListener.onUpdate(handId, true, tournamentId, null);
	}

	protected PlayerFinishedHandler createSeatView(PlayerFinished message)
	{
		// Protected, so a subclass can return another handler for player finishes.
		return new PlayerFinishedHandler(message, gameModel);
	}

	TournamentFinishHandler createAction(PartitionFinishedIndication message)
	{
		// Package-private, so a subclass in this package can replace it; the only user of clock.
		return new TournamentFinishHandler(message, gameModel, clock);
	}

	void notifySeated(List list)
	{
		// A null or empty list does nothing, and unopened tables are skipped. Each opened table
		// gets a ShutdownEvent on its table session, posted before reset is called on it.
		if (list != null && list.size() > 0)
		{
			for (Iterator iterator = list.iterator(); iterator.hasNext(); )
			{
				Table table = (Table) iterator.next();
				if (table.isOpened())
				{
					SessionId handId = SessionId.forTable(table.getContainerId());
					ShutdownEvent shutdownEvent = new ShutdownEvent();
					eventBus.post(handId, shutdownEvent);
					table.reset();
				}
			}
		}
	}
}
