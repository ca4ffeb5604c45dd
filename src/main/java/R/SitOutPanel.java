/*
 * Mirrors the wait-for-big-blind preference in a check box and sends changes to the handler. It
 * listens to the deck state, the client user info and the held seat; seat moves, sitting-out,
 * wait-for-big-blind, seat-state and periodic-limit events all lead to refreshVisibility. The box
 * is enabled only for a seated client whose seat is active but not playing, with the limit not
 * reached. A click stores the new value in the deck state first and, when connected, asks the
 * handler to sit in with it.
 */
package R;

import app.base.ActionHandler;
import app.client2.Table;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.client2.GameModel;
import app.pic.layout.PicLabelLayout;
import game.rules.TableEventListener;
import app.game2.TableContext;
import app.records.SeatIndex;
import app.table2.TableView;

public class SitOutPanel extends PanelBase implements ActionHandler, AccountEventListener, GameEventListener, SeatEventListener {

	private TableEventListener handler;
	private TableContext table;
	private GameModel seatManager;
	private TableView panel;

	public SitOutPanel(TableView panel, TableEventListener handler, TableContext table, PicLabelLayout layout) {
		super(layout, table.getComponentBuilder());
		this.panel = panel;
		this.handler = handler;
		this.table = table;
		// Must be set before subscribeSeat, which dereferences seatManager.
		setSeatManager(table.getGameModel());
		subscribeSeat();
	}

	public void setSeatManager(GameModel seatManager) {
		this.seatManager = seatManager;
	}

	@Override
	public void resetState() {
		super.resetState();
		// onActivate restores the flag's mark and then refreshes from the model.
		onActivate();
	}

	@Override
	public void dispose() {
		super.dispose();
		// Listeners are removed after super.dispose has run.
		unsubscribeSeat();
	}

	@Override
	public void onActivate() {
		super.onActivate();
		refreshVisibility();
	}

	private void subscribeSeat() {
		table.getTable().getDeckState().addListener(this);
		seatManager.getClientUserInfo().addListener(this);
		SeatIndex seatIndex = table().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table().getSeat(seatIndex).addListener(this);
		}
	}

	private void unsubscribeSeat() {
		table.getTable().getDeckState().removeListener(this);
		seatManager.getClientUserInfo().removeListener(this);
		SeatIndex seatIndex = table().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table().getSeat(seatIndex).removeListener(this);
		}
	}

	private Table table() {
		return table.getTable();
	}

	public void refreshVisibility() {
		Table n = table();
		boolean enabled;
		enabled = !seatManager.getClientUserInfo().isPeriodicLimitReached();
		SeatIndex seatIndex = n.getDeckState().getSeatIndex();
		// Seated, active, not playing and under the limit gives true; a seat that is playing, or
		// an unseated client, gives false.
		enabled = seatIndex.isSeated() && n.getSeat(seatIndex).getState().isActive() && !n.getSeat(seatIndex).getState().isPlaying() && enabled;
		// The mark is set before setEnabled here, and only an enabled box takes the model value.
		if (enabled) {
			boolean waiting = n.getDeckState().isWantsToWaitForBigBlind();
			((CheckBoxPanel) getWindow()).setChecked(waiting);
		}
		setEnabled(enabled);
	}

	private void updateSeatListeners(SeatIndex oldIndex, SeatIndex newIndex) {
		if (newIndex.isSeated()) {
			table().getSeat(newIndex).addListener(this);
		}
		if (oldIndex.isSeated()) {
			table().getSeat(oldIndex).removeListener(this);
		}
	}

	@Override
	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
			updateSeatListeners((SeatIndex) event.getArguments()[0], (SeatIndex) event.getArguments()[1]);
			refreshVisibility();
		} else if (event.getType() == PlayerEventType.PLAYER_SITTING_OUT || event.getType() == PlayerEventType.WANTS_TO_WAIT_FOR_BIG_BLIND) {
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
		boolean checked = ((CheckBoxPanel) getWindow()).isChecked();
		// The preference is stored locally even when disconnected, though no request is sent then.
		table().getDeckState().setWantsToWaitForBigBlind(checked);
		if (table().getDeckState().isConnected()) {
			// The same checked value is passed as the wait-for-big-blind argument.
			handler.requestSitIn(table.getTableId(), checked);
		}
	}

	@Override
	public void onEvent(AccountEvent event) {
		if (AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED.equals(event.getType())) {
			onActivate();
		}
	}
}
