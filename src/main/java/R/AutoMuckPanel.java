/*
 * Enables a skinned button while the client holds an active seat and, on click, marks the deck
 * state as changing seat. It listens to the deck state and the held seat; seat-index, auto-muck
 * preference and seat-state events all re-run refreshVisibility. The seat listener follows each
 * CLIENT_SEAT_INDEX event from the old index to the new one.
 */
package R;

import app.base.ActionHandler;
import app.client2.ClientInfo;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.game2.TableContext;
import app.records.SeatIndex;
import app.tabs.keys.ButtonSkin;

public class AutoMuckPanel extends SeatPanelBase implements ActionHandler, GameEventListener, SeatEventListener {

	private TableContext table;

	public AutoMuckPanel(TableContext table, ButtonSkin skin) {
		super(skin, table.getComponentBuilder());
		this.table = table;
		// Deck state and the current seat are joined here; a CLIENT_SEAT_INDEX event moves the seat
		// listener.
		subscribeSeat();
	}

	@Override
	public void resetState() {
		super.resetState();
		// super.resetState makes the button container visible, then the enabled state is
		// recomputed.
		refreshVisibility();
	}

	@Override
	public void dispose() {
		// The seat listener is removed here, by the current index, because unsubscribeSeat only
		// detaches the deck state.
		SeatIndex seatIndex = table.getTable().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table.getTable().getSeat(seatIndex).removeListener(this);
		}
		unsubscribeSeat();
	}

	private void subscribeSeat() {
		table.getTable().getDeckState().addListener(this);
		SeatIndex seatIndex = table.getTable().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table.getTable().getSeat(seatIndex).addListener(this);
		}
	}

	private void unsubscribeSeat() {
		table.getTable().getDeckState().removeListener(this);
	}

	public void refreshVisibility() {
		Table n = table.getTable();
		SeatIndex seatIndex = n.getDeckState().getSeatIndex();
		// Short-circuit evaluation keeps getSeat from being called for an unseated index.
		setEnabled(seatIndex.isSeated() && n.getSeat(seatIndex).getState().isActive());
	}

	private void updateSeatListeners(SeatIndex oldIndex, SeatIndex newIndex) {
		if (newIndex.isSeated()) {
			table.getTable().getSeat(newIndex).addListener(this);
		}
		if (oldIndex.isSeated()) {
			table.getTable().getSeat(oldIndex).removeListener(this);
		}
	}

	@Override
	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
			updateSeatListeners((SeatIndex) event.getArguments()[0], (SeatIndex) event.getArguments()[1]);
			refreshVisibility();
		} else if (event.getType() == PlayerEventType.PLAYER_AUTO_MUCK_CARDS_PREFERENCE_CHANGED) {
			refreshVisibility();
		}
	}

	@Override
	public void onEvent(SeatEvent event) {
		if (event.getType() == SeatEventType.SEAT_STATE_CHANGED) {
			refreshVisibility();
		}
	}

	@Override
	public void onAction(String str) {
		ClientInfo info = table.getTable().getDeckState();
		// A click while the flag is already set returns without touching it; this method only ever
		// sets the flag to true.
		if (info.isChangingSeat()) {
			return;
		}
		info.setChangingSeat(true);
	}
}
