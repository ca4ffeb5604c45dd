/*
 * Turns table, seat, hand, notes and rotation events into calls on a SeatView2, keyed by view seat
 * index. The constructor registers the model and a ShowdownListener on the table, each seat, the
 * deck state, the note manager and the table context. unregisterListeners removes them again and
 * also detaches from the game model's table manager. While the showdown flag is set, stack updates
 * wait in a first-in, first-out queue per seat; onSeatUpdate releases one value per call and
 * onReset flushes them all. refreshAllSeats replays state and player-change events for every seat,
 * then rebuilds the queues.
 */
package app.table;

import app.card.CardList;
import app.client2.ClientUserInfo;
import app.client2.Player;
import app.client2.Seat;
import app.client2.StarPlayerRepository;
import app.client2.Table;
import app.error2.ConfigException;
import app.game2.TableEventListener;
import app.game2.TableEvent;
import app.game2.TableEventNotice;
import app.i18n.Credits;
import app.layout3.SeatListener;
import app.layout3.TableContext;
import app.layout3.ViewSeatIndex;
import app.listener.ChangeListener2;
import app.log.Logger2;
import app.persist.NoteManager;
import app.persist.NotesEvent;
import app.persist.PlayerNotesEvent;
import app.persist.PlayerNotesListener;
import app.records.SeatIndex;
import app.events5.GameEventListener;
import app.events5.HandEvent;
import app.events5.HandEventListener;
import app.events5.HandEventType;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class TableModel2 extends TableContext
		implements PlayerNotesListener, TableEventListener, SeatListener, HandEventListener, GameEventListener, SeatEventListener {

	/**
	 * Package-visible so that ShowdownListener can show stacks through the same view.
	 */
	SeatView2 seatView;
	private ClientUserInfo clientInfo;
	private StarPlayerRepository playerRepository;
	private NoteManager noteManager;
	/**
	 * Set by ShowdownListener on SHOWDOWN and cleared by onOpen and onReset. showOrQueue reads it
	 * to decide between showing a stack and queueing it.
	 */
	boolean showdown;
	/**
	 * Maps each ViewSeatIndex to a Queue of Credits. It is keyed by view index, so the queues are
	 * rebuilt whenever the seats are refreshed.
	 */
	private Map seatQueues;
	private ChangeListener2 showdownListener;

	public TableModel2(SeatView2 seatView, app.game2.TableContext gameContext) {

		super(gameContext);
		this.seatView = seatView;
		this.clientInfo = gameContext.getSeatInfo();
		this.playerRepository = gameContext.getStarPlayers();
		this.noteManager = gameContext.getNoteManager();
		// Created before registerListeners, which adds it to the table next to this model.
		this.showdownListener = new ShowdownListener(this);
		setGameModel(gameContext.getGameModel());
		registerListeners();
		this.showdown = false;
		this.seatQueues = new HashMap();
		// Builds one empty queue per SeatIndex value, stored under that seat's view index.
		createQueues();
	}

	private void registerListeners() {
		Table table = this.getTableState();
		table.addListener(this);
		SeatIndex[] seatIndexes = SeatIndex.values();
		for (int i = 0; i < seatIndexes.length; i++) {
			table.getSeat(seatIndexes[i]).addListener(this);
		}
		table.getDeckState().addListener(this);
		this.noteManager.addListener(this);
		this.getTableContext().addListener(this);
		table.addListener(showdownListener);
	}

	public void unregisterListeners() {
		Table table = this.getTableState();
		table.removeListener(this);
		SeatIndex[] seatIndexes = SeatIndex.values();
		for (int i = 0; i < seatIndexes.length; i++) {
			table.getSeat(seatIndexes[i]).removeListener(this);
		}
		table.getDeckState().removeListener(this);
		this.noteManager.removeListener(this);
		this.getTableContext().removeListener(this);
		table.removeListener(showdownListener);
		// Besides undoing each registration above, also detaches this model from the game model's
		// table manager.
		getGameModel().getTableManager().removeListener(this);
	}

	@Override
	public void reset() {
		// A reset redraws every seat from the current table state.
		refreshAllSeats();
	}

	@Override
	public void onEvent(PlayerNotesEvent evt) {
		try {
			NotesEvent type = evt.getType();

			if (type == NotesEvent.PLAYER_NOTE_CHANGED) {
				String nick = evt.getNote().getPlayerNick();

				Table gt = getTableState();
				// Scans seats 0 to 9 and updates only the first seat whose player's nickname
				// matches the changed note, then returns.
				for (int i = 0; i < 10; i++) {
					SeatIndex seat = SeatIndex.ofIndex(i);
					if ((gt.getSeat(seat).getPlayer()).getNickname().equals(nick)) {
						seatView.setNotes(this.toViewSeatIndex(seat), nick);
						return;
					}
				}
			} else if (type == NotesEvent.PLAYER_NOTES_AVAILABLE || type == NotesEvent.PLAYER_NOTES_UNAVAILABLE) {

				Table gt = getTableState();
				// A change in note availability refreshes the note indicators of every seated
				// player.
				List options = gt.getSeatedIndices();
				for (SeatIndex seat : (List<SeatIndex>) options) {
					String nick = gt.getSeat(seat).getPlayer().getNickname();

					seatView.setNotes(this.toViewSeatIndex(seat), nick);
				}
			}
		} catch (ConfigException ce) {
			// A ConfigException is only logged; the event is dropped and the view is left as it
			// was.
			Logger2.getInstance().warn("Should never come here. Listener error regarding player note.");
		}
	}

	public int seatIndexOf(String nick) {

		// Returns the classification of the player's note. TablePresenter uses this number as the
		// card slot passed to setSeatCard.
		return this.noteManager.getNote(nick).getClassification();
	}

	/**
	 * Queries whether the given nickname is the local client's.
	 *
	 * @param nick player whose check we query about
	 * @return true if this user is the local client
	 */
	public boolean isLocalPlayer(String nick) {

		return this.clientInfo.getNickName().equals(nick);
	}

	/**
	 * Check if there is a plate for the specified player.
	 *
	 * @param nick player whose check we query about
	 * @return true if there is a plate
	 */
	public boolean hasPlate(String nick) {

		return this.playerRepository.hasPlayer(nick);
	}

	/**
	 * Check if the player on the specified seat has been registered at the notepad.
	 */
	public boolean isSeatedNote(String nick) {

		return this.noteManager.isFlagged(nick);
	}

	/**
	 * Check if the player on the seat is remembered by the notepad.
	 */
	public boolean isNoted(String nick) {

		return this.noteManager.isActive(nick);
	}

	public boolean isStandingUp() {
		// Reports the note manager's isWorking state. TablePresenter ignores plate and notes
		// clicks while this is false.
		return this.noteManager.isWorking();
	}

	@Override
	public void onEvent(SeatEvent event) {
		SeatEventType evtType = event.getType();
		Table gt = getTableState();
		Seat seat = gt.getSeat(event.getSeat());
		Player plate = seat.getPlayer();
		// The table seat is converted to a view index so that every view call uses display
		// positions.
		ViewSeatIndex vs = toViewSeatIndex((event.getSeat()));

		switch (evtType) {
		case SEAT_STATE_CHANGED:
			// A reserved seat also counts as occupied, and so does a seat whose player is playing
			// (SittingState.isOccupied covers only the states before play).
			seatView.setOccupied(vs, seat.getState().isOccupied() || seat.getState().isReserving() || seat.getState().isPlaying());
			break;
		case SEAT_PLAYER_NICKNAME:
			seatView.setNickname(vs, plate.getNickname());
			break;
		case SEAT_PLAYER_STACK:
			// Stack changes go through showOrQueue and can therefore be delayed during showdown.
			showOrQueue(vs, plate.getStack());
			break;
		case SEAT_PLAYER_AWAY:
			seatView.setAway(vs, plate.isAway());
			break;
		case SEAT_PLAYER_SITTING_OUT:
			seatView.setSittingOut(vs, plate.isSittingOut());
			break;
		case SEAT_PLAYER_ACTIVITY:
			seatView.showActivity(vs, plate);
			break;
		case SEAT_PLAYER_ACTIVITY_DECISION_TIME:
			seatView.showAction(vs, plate.getActivityDecisionTime());
			break;
		case SEAT_PLAYER_TURN_TO_ACT:
			seatView.showTurnToAct(vs);
			break;
		// Redraws the whole seat: it clears the action, then sets nickname, stack, away and
		// sitting-out. The activity is shown only for a player who is neither away nor sitting
		// out, and the decision time is always shown.
		case SEAT_PLAYER_CHANGED:
			seatView.clearSeatAction(vs);
			seatView.setNickname(vs, plate.getNickname());
			seatView.showMessage(vs, plate.getStack());
			seatView.setAway(vs, plate.isAway());
			seatView.setSittingOut(vs, plate.isSittingOut());
			if (!plate.isAway() && !plate.isSittingOut()) {
				seatView.showActivity(vs, plate);
			}
			seatView.showAction(vs, plate.getActivityDecisionTime());
		// The player-changed case falls through to this branch, which only breaks.
		default:
			break;
		}
	}

	@Override
	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
			Table table = this.getTableState();
			// The client's seat is cleared only while the game is active and the deck state holds
			// a seat index other than NONE.
			if (table.getGame().isActive()) {
				SeatIndex clientIndex = table.getDeckState().getSeatIndex();
				if (!clientIndex.equals(SeatIndex.NONE)) {
					seatView.clearSeat(toViewSeatIndex(clientIndex));
				}
			}
		}
	}

	@Override
	public void onEvent(HandEvent event) {
		HandEventType handEventType = event.getType();
		// Any of these three hand events puts the view into its close-only state.
		if (handEventType == HandEventType.ALL_IN_SEQUENCE_IN_PROGRESS
				|| handEventType == HandEventType.COMMUNITY_CARDS_CHANGED
				|| handEventType == HandEventType.HAND_FINISHED) {
			seatView.onCanOnlyBeClosed();
		} else if (handEventType == HandEventType.HAND_COMPLETE) {
			seatView.onHandComplete();
		} else if (HandEventType.PLAYER_MOVED_TABLE.equals(event.getType())) {
			refreshAllSeats();
		} else if (event.getType() == HandEventType.CAN_ONLY_BE_CLOSED_STATUS) {
			// After this status the model detaches from all its sources, so it receives no further
			// events.
			unregisterListeners();
		}
	}

	@Override
	public void onStatesMerged(CardList allCards) {
		// NOOP
	}

	@Override
	public void onFocus(TableEventNotice event) {
		if (event.getEvent() == TableEvent.ROTATION_CHANGED) {
			// A rotation change moves seats to new view indices, so every seat is redrawn.
			refreshAllSeats();
		}
	}

	private void refreshAllSeats() {
		SeatIndex[] seatIndexes = SeatIndex.values();
		for (int i = 0; i < seatIndexes.length; i++) {
			// The state event runs before the player event, so seat visibility is set before its
			// contents are drawn.
			onEvent(new SeatEvent(seatIndexes[i], SeatEventType.SEAT_STATE_CHANGED));
			onEvent(new SeatEvent(seatIndexes[i], SeatEventType.SEAT_PLAYER_CHANGED));
		}
		// The queues are replaced after the replay, so any stack still queued is dropped without
		// being shown.
		createQueues();
	}

	@Override
	public void onSeatChanged(SeatIndex ix, Credits oval, int reason, Credits nval) {
		// No-op
	}

	@Override
	public void onSeatUpdate(SeatIndex ix) {
		ViewSeatIndex viewIndex = toViewSeatIndex(ix);

		Queue queue = (Queue) this.seatQueues.get(viewIndex);
		// Shows at most one queued stack per update. It expects a queue for every view index, as
		// createQueues provides.
		if (!queue.isEmpty()) {
			Credits credits = (Credits) queue.poll();
			this.seatView.showMessage(viewIndex, credits);
		}
	}

	@Override
	public void onReset() {
		this.showdown = false;
		// Showdown ends and every waiting stack is shown, oldest first.
		flushQueues();
	}

	private void createQueues() {
		SeatIndex[] seatIndexes = SeatIndex.values();
		for (int i = 0; i < seatIndexes.length; i++) {
			createQueue(toViewSeatIndex(seatIndexes[i]));
		}
	}

	private void createQueue(ViewSeatIndex seat) {
		Queue queue = new LinkedList();
		// put replaces any existing queue for the seat, discarding its contents.
		this.seatQueues.put(seat, queue);
	}

	private void showOrQueue(ViewSeatIndex seat, Credits credits) {

		// Example: during showdown, two stack events for one seat queue both values. Two
		// onSeatUpdate calls then show them in order, or a single onReset shows both at once.
		if (!this.showdown)
			this.seatView.showMessage(seat, credits);
		else {
			Queue queue = (Queue) this.seatQueues.get(seat);
			queue.add(credits);
		}
	}

	private void flushQueues() {
		SeatIndex[] seatIndexes = SeatIndex.values();
		for (int i = 0; i < seatIndexes.length; i++) {
			ViewSeatIndex viewIndex = toViewSeatIndex(seatIndexes[i]);

			Queue queue = (Queue) this.seatQueues.get(viewIndex);
			while (!queue.isEmpty()) {
				Credits credits = (Credits) queue.poll();
				this.seatView.showMessage(viewIndex, credits);
			}
		}
	}
}
