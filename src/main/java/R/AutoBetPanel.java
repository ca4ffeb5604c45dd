/*
 * Keeps a check box in step with the deck state's auto-muck preference and sends the user's
 * changes to the handler. It listens to the deck state and to the seat the client holds;
 * seat-index, auto-muck preference and seat-state events all lead to refreshState. The box is
 * enabled only for a seated client whose seat state is active, and only then is its mark copied
 * from the model, so a disabled box keeps the mark it last had. dispose removes both listeners,
 * finding the seat by the current index.
 */
package R;

import app.base.ActionHandler;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.game2.TableContext;
import game.rules.TableEventListener;
import app.records.SeatIndex;
import app.pic.layout.PicLabelLayout;

public class AutoBetPanel extends PanelBase implements ActionHandler, GameEventListener, SeatEventListener {

	private TableEventListener handler;
	private TableContext table;

	public AutoBetPanel(TableEventListener handler, TableContext table, PicLabelLayout layout) {
		super(layout, table.getComponentBuilder());
		this.handler = handler;
		this.table = table;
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
	}

	void subscribeSeat() {
		table.getTable().getDeckState().addListener(this);
		SeatIndex seatIndex = table.getTable().getDeckState().getSeatIndex();
		// An unseated client has no seat to listen to; a later CLIENT_SEAT_INDEX event attaches
		// one.
		if (seatIndex.isSeated()) {
			table.getTable().getSeat(seatIndex).addListener(this);
		}
	}

	void unsubscribeSeat() {
		table.getTable().getDeckState().removeListener(this);
		SeatIndex seatIndex = table.getTable().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table.getTable().getSeat(seatIndex).removeListener(this);
		}
	}

	public void refreshState() {
		Table n = table.getTable();
		SeatIndex seatIndex = n.getDeckState().getSeatIndex();
		// The && short-circuits, so getSeat is only called with a seated index.
		boolean enabled = seatIndex.isSeated() && n.getSeat(seatIndex).getState().isActive();
		setEnabled(enabled);
		if (enabled) {
			boolean autoMuck = n.getDeckState().isAutoMuckCards();
			((CheckBoxPanel) getWindow()).setChecked(autoMuck);
		}
	}

	/**
	 * Argument order matches the event: the old index first, then the new one.
	 */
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
			refreshState();
		} else if (event.getType() == PlayerEventType.PLAYER_AUTO_MUCK_CARDS_PREFERENCE_CHANGED) {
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
		// Passes the state after the click, with the table id, to setAutoMuckCards.
		boolean checked = ((CheckBoxPanel) getWindow()).isChecked();
		handler.setAutoMuckCards(table.getTableId(), checked);
	}
}
