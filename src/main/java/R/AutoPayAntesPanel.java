/*
 * Mirrors the deck state's auto-pay-antes preference in a check box and forwards user toggles to
 * the handler. It listens to the deck state, the client user info and the seat the client holds;
 * seat moves, the antes preference change, seat-state changes and the periodic time-limit event
 * all re-run refreshState. refreshState requires a positive minimum buy-in, the periodic limit not
 * reached, and an active held seat. Only when all three hold is the mark copied from the model.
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

public class AutoPayAntesPanel extends PanelBase implements ActionHandler, AccountEventListener, GameEventListener, SeatEventListener {

	private TableEventListener handler;
	private TableContext table;
	private GameModel seatManager;

	public AutoPayAntesPanel(TableEventListener handler, TableContext table, PicLabelLayout layout) {
		super(layout, table.getComponentBuilder());
		this.handler = handler;
		this.table = table;
		// Must run before subscribeSeat, which dereferences seatManager.
		setSeatManager(table.getGameModel());
		subscribeSeat();
	}

	/**
	 * subscribeSeat and unsubscribeSeat use whichever manager is set at the moment they run.
	 */
	public void setSeatManager(GameModel seatManager) {
		this.seatManager = seatManager;
	}

	@Override
	public void resetState() {
		super.resetState();
		refreshState();
	}

	@Override
	public void dispose() {
		// The seat listener is removed here because unsubscribeSeat does not touch seats.
		SeatIndex seatIndex = table.getTable().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table.getTable().getSeat(seatIndex).removeListener(this);
		}
		unsubscribeSeat();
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
		enabled = !seatManager.getClientUserInfo().isPeriodicLimitReached() && enabled;
		SeatIndex seatIndex = n.getDeckState().getSeatIndex();
		// Evaluated left to right, so getSeat is only reached for a seated index.
		enabled = seatIndex.isSeated() && n.getSeat(seatIndex).getState().isActive() && enabled;
		setEnabled(enabled);
		if (enabled) {
			boolean autoPayAntes = n.getDeckState().isAutoPayAntes();
			((CheckBoxPanel) getWindow()).setChecked(autoPayAntes);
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
		} else if (event.getType() == PlayerEventType.PLAYER_AUTO_PAY_ANTES_PREFERENCE_CHANGED) {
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
		// Passes the state after the click, with the table id, to setAutoPayAntes.
		handler.setAutoPayAntes(table.getTableId(), checked);
	}

	@Override
	public void onEvent(AccountEvent event) {
		if (AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED.equals(event.getType())) {
			// The limit flag is now set, so refreshState disables the box.
			refreshState();
		}
	}
}
