/*
 * Listens to the table model and turns seat data into view requests. It registers on the deck
 * state, on every seat and on the table context. Each relevant event re-reads all seat states and
 * forwards one select, deselect, reserve or clear call per seat to the listener given to the
 * constructor. When a client's seat changes during a hand, or the rotation changes, it also asks
 * for a timed highlight of the table's active seat. dispose removes what registerListeners added.
 */
package app.seating;

import java.util.ArrayList;
import java.util.List;

import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.game2.TableEvent;
import app.game2.TableEventListener;
import app.game2.TableEventNotice;
import app.layout3.TableContext;
import app.layout3.ViewSeatIndex;
import app.records.SeatIndex;
import app.records.SittingState;

public class SeatController extends TableContext
		implements TableEventListener, GameEventListener, SeatEventListener {
	/**
	 * Fully qualified because the imported app.events5.SeatEventListener has the same simple name;
	 * this one is the view-side callback.
	 */
	private app.seating.SeatEventListener listener;

	public SeatController(app.game2.TableContext model, app.seating.SeatEventListener listener) {
		super(model);
		this.listener = listener;
		setGameModel(model.getGameModel());
		registerListeners();
	}

	/**
	 * unregisterListeners must remove from the same three sources, or the controller stays
	 * attached after dispose.
	 */
	private void registerListeners() {
		Table table = getTableState();
		table.getDeckState().addListener((GameEventListener) this);
		SeatIndex[] indices = SeatIndex.values();
		for (SeatIndex index : indices) {
			table.getSeat(index).addListener((SeatEventListener) this);
		}
		getTableContext().addListener((TableEventListener) this);
	}

	private void unregisterListeners() {
		Table table = getTableState();
		table.getDeckState().removeListener((GameEventListener) this);
		SeatIndex[] indices = SeatIndex.values();
		for (SeatIndex index : indices) {
			table.getSeat(index).removeListener((SeatEventListener) this);
		}
		getTableContext().removeListener((TableEventListener) this);
	}

	@Override
	public void reset() {
		refreshSeats();
	}

	@Override
	public boolean isActive() {
		return true;
	}

	private void forwardSelect(ViewSeatIndex seat) {
		listener.seatSelected(seat);
	}

	private void forwardDeselect(ViewSeatIndex seat) {
		listener.seatDeselected(seat);
	}

	private void forwardReserve(ViewSeatIndex seat) {
		listener.seatReserved(seat);
	}

	private void forwardClear(ViewSeatIndex seat) {
		listener.seatCleared(seat);
	}

	public void onEvent(SeatEvent event) {
		if (event.getType() == SeatEventType.SEAT_STATE_CHANGED) {
			refreshSeats();
		}
	}

	public void onEvent(PlayerEvent event) {
		switch (event.getType()) {
			// Both seat-related player events refresh every seat; during a hand the active seat is
			// also highlighted for 4000 ms.
			case CLIENT_SEAT_INDEX:
			case CLIENT_WAITING_TO_BE_SEATED:
				Table table = getTableState();
				if (table.isHandInPlay()) {
					refreshSeats();
					scheduleSeat(table, 4000);
				} else {
					refreshSeats();
				}
				break;
			case CONNECTED:
				refreshSeats();
				break;
			default:
				break;
		}
	}

	/**
	 * Converts the table's numeric active index to a model SeatIndex, then to the view index
	 * through the inherited toViewSeatIndex.
	 */
	private void scheduleSeat(Table table, int delay) {
		listener.seatTimed(this.toViewSeatIndex(SeatIndex.ofIndex(table.getActiveIndex())), delay);
	}

	private void refreshSeats() {
		SittingState[] states = readSeatStates();
		for (int i = 0; i < states.length; ++i) {
			SittingState state = states[i];
			ViewSeatIndex seat = this.toViewSeatIndex(SeatIndex.ofIndex(i));
			// Checks run in priority order, so a playing seat never reaches the occupied test, and
			// a state matching none of the four produces no call.
			if (state.isPlaying()) {
				forwardSelect(seat);
			} else if (state.isOccupied()) {
				forwardDeselect(seat);
			} else if (state.isLocked()) {
				forwardReserve(seat);
			} else if (state.isEmpty()) {
				forwardClear(seat);
			}
		}
	}

	/**
	 * Empty seats are reported as locked while the table cannot close the hand, so they reach
	 * forwardReserve instead of forwardClear. Array order follows SeatIndex.values(), which
	 * refreshSeats pairs with SeatIndex.ofIndex(i).
	 */
	public SittingState[] readSeatStates() {
		Table table = getTableState();
		List seats = new ArrayList();
		SeatIndex[] indices = SeatIndex.values();
		for (SeatIndex index : indices) {
			SittingState state = table.getSeat(index).getState();
			if (state.isEmpty() && !table.canSitDown()) {
				state = SittingState.locked();
			}
			seats.add(state);
		}
		return (SittingState[]) seats.toArray(new SittingState[seats.size()]);
	}

	public void onFocus(TableEventNotice notice) {
		// Only rotation changes are handled here: refresh all seats, then highlight the active
		// seat for 1000 ms.
		if (notice.getEvent() == TableEvent.ROTATION_CHANGED) {
			refreshSeats();
			scheduleSeat(getTableState(), 1000);
		}
	}

	public void dispose() {
		unregisterListeners();
	}
}
