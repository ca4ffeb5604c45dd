/*
 * Mirrors the deck state's auto-post-blinds preference in a check box and forwards user toggles to
 * the handler. It listens to the deck state, the client user info and the held seat; seat moves,
 * the blinds preference change, seat-state changes and the periodic time-limit event all re-run
 * refreshState. refreshState combines the game's minimum buy-in, the periodic-limit flag and
 * whether the held seat is active. The mark is copied from the model only while the box is
 * enabled.
 */
package R;

import app.base.ActionHandler;
import app.client2.Table;
import app.client2.GameModel;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.game2.TableContext;
import app.pic.layout.PicLabelLayout;
import game.rules.TableEventListener;
import app.records.SeatIndex;

public class AutoPostBlindsPanel extends PanelBase implements ActionHandler, AccountEventListener, GameEventListener, SeatEventListener {

	private final TableEventListener handler;
	private final TableContext table;
	private final GameModel seatManager;

	public AutoPostBlindsPanel(TableEventListener handler, TableContext table, PicLabelLayout layout) {
		super(layout, table.getComponentBuilder());
		this.handler = handler;
		this.table = table;
		// Read once here; subscribeSeat, unsubscribeSeat and refreshState all use this same
		// manager.
		this.seatManager = table.getGameModel();
		subscribeSeat();
	}

	@Override
	public void resetState() {
		super.resetState();
		refreshState();
	}

	@Override
	public void dispose() {
		unsubscribeSeat();
		// The index is read from the deck state after this panel stopped listening to it; the seat
		// itself is still detached.
		SeatIndex seatIndex = table.getTable().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table.getTable().getSeat(seatIndex).removeListener(this);
		}
	}

	private void subscribeSeat() {
		table.getTable().getDeckState().addListener(this);
		seatManager.getClientUserInfo().addListener(this);
		SeatIndex seatIndex = table.getTable().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table.getTable().getSeat(seatIndex).addListener(this);
		}
	}

	private void unsubscribeSeat() {
		table.getTable().getDeckState().removeListener(this);
		seatManager.getClientUserInfo().removeListener(this);
	}

	public void refreshState() {
		Table n = table.getTable();
		boolean enabled;
		// A null minimum buy-in or an amount of 0 gives false; a minimum of 50 gives true.
		enabled = n.getGame().getMinBuyIn() != null && n.getGame().getMinBuyIn().getAmount() > 0 ? true : false;
		enabled = !seatManager.getClientUserInfo().isPeriodicLimitReached() && !enabled;
		SeatIndex seatIndex = n.getDeckState().getSeatIndex();
		// Evaluated left to right, so getSeat is only reached for a seated index.
		enabled = seatIndex.isSeated() && n.getSeat(seatIndex).getState().isActive() && enabled;
		setEnabled(enabled);
		if (enabled) {
			boolean autoPostBlinds = n.getDeckState().isAutoPostBlinds();
			((CheckBoxPanel) getWindow()).setChecked(autoPostBlinds);
		}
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
			// The listener moves from old to new seat before refreshState reads the new seat's
			// state.
			updateSeatListeners((SeatIndex) event.getArguments()[0], (SeatIndex) event.getArguments()[1]);
			refreshState();
		} else if (event.getType() == PlayerEventType.PLAYER_AUTO_POST_BLINDS_PREFERENCE_CHANGED) {
			refreshState();
		}
	}

	@Override
	public void onEvent(SeatEvent event) {
		if (event.getType() == SeatEventType.SEAT_STATE_CHANGED) {
			refreshState();
		}
	}

	@Override
	public void onAction(String str) {
		boolean checked = ((CheckBoxPanel) getWindow()).isChecked();
		// Passes the state after the click, with the table id, to setAutoPostBlinds.
		handler.setAutoPostBlinds(table.getTableId(), checked);
	}

	@Override
	public void onEvent(AccountEvent event) {
		if (AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED.equals(event.getType())) {
			// The limit flag is now set; refreshState recomputes the enabled state with it.
			refreshState();
		}
	}
}
