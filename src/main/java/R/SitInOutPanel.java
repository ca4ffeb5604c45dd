/*
 * Shows and changes whether the client sits in at the table. It listens to the deck state, the
 * client user info and the held seat; sit-out, seat-index and seat-state events re-run
 * refreshVisibility, and the periodic time-limit event runs onActivate. The box is enabled while
 * the client is active at the table and the limit is not reached, and then checked when ready to
 * play or sitting out. onAction sends a checked box to sitIn and an unchecked one to sitOut, each
 * picking a handler request from model state.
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
import app.sessions.SessionId;
import app.table2.TableView;

public class SitInOutPanel extends PanelBase implements ActionHandler, AccountEventListener, GameEventListener, SeatEventListener {

	private final TableContext table;
	private final TableEventListener handler;
	private final TableView panel;
	/**
	 * Not final because setSeatManager may replace it; subscribe and unsubscribe read whatever is
	 * set when they run.
	 */
	private GameModel seatManager;

	public SitInOutPanel(TableEventListener handler, TableContext table, TableView panel, PicLabelLayout layout) {
		super(layout, table.getComponentBuilder());
		this.handler = handler;
		this.table = table;
		this.panel = panel;
		// Must be set before subscribeSeat, which dereferences seatManager.
		setSeatManager(table.getGameModel());
		subscribeSeat();
	}

	public void setSeatManager(GameModel seatManager) {
		this.seatManager = seatManager;
	}

	private void subscribeSeat() {
		table().getDeckState().addListener(this);
		seatManager.getClientUserInfo().addListener(this);
		SeatIndex seatIndex = table().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table().getSeat(seatIndex).addListener(this);
		}
	}

	private void unsubscribeSeat() {
		table().getDeckState().removeListener(this);
		seatManager.getClientUserInfo().removeListener(this);
		SeatIndex seatIndex = table().getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			table().getSeat(seatIndex).removeListener(this);
		}
	}

	private Table table() {
		return table.getTable();
	}

	@Override
	public void resetState() {
		super.resetState();
		refreshVisibility();
	}

	public void refreshVisibility() {
		Table n = table();
		boolean enabled;
		enabled = !seatManager.getClientUserInfo().isPeriodicLimitReached();
		// Enablement here rests on isActiveAtTable, not on the held seat's state.
		enabled = n.getDeckState().isActiveAtTable() && enabled;
		setEnabled(enabled);
		if (enabled) {
			boolean playing = n.getDeckState().isReadyToPlay() || n.getDeckState().isSittingOut();
			((CheckBoxPanel) getWindow()).setChecked(playing);
		}
	}

	private void updateSeatListeners(SeatIndex oldIndex, SeatIndex newIndex) {
		if (newIndex.isSeated()) {
			table().getSeat(newIndex).addListener(this);
		}
		if (oldIndex.isSeated()) {
			table().getSeat(oldIndex).removeListener(this);
		}
	}

	private void sitIn(SessionId h) {
		// With a blind amount the handler gets requestPayBlinds(h, false), otherwise
		// requestSitOut. The board is cleared in both cases.
		if (table().getDeckState().hasBlindAmount()) {
			this.handler.requestPayBlinds(h, false);
		} else {
			this.handler.requestSitOut(h);
		}
		// The board is cleared whichever request was sent.
		panel.clearBoard();
	}

	private void sitOut(SessionId h) {
		// With no occupied indices and a zero balance, the handler gets requestReserveChipsOptions and the
		// box is set back to checked. Any other case goes through leaveSeat.
		boolean isZero = table().getCurrentPlayer().getStack().isZero();
		// No cards and a stack of 0 take the first branch; cards or any non-zero stack go to
		// leaveSeat. getStack() is dereferenced without a null check, so the stack must be
		// non-null.
		if (!table().getCurrentPlayer().hasCards() && isZero) {
			this.handler.requestReserveChipsOptions(h);
			((CheckBoxPanel) getWindow()).setChecked(true);
		} else {
			leaveSeat(h);
		}
	}

	private void leaveSeat(SessionId h) {
		// The deck state's wait-for-big-blind preference is passed as the second argument.
		boolean waiting = table().getDeckState().isWantsToWaitForBigBlind();
		this.handler.requestSitIn(h, waiting);
	}

	@Override
	public void dispose() {
		unsubscribeSeat();
	}

	@Override
	public void onActivate() {
		// super.onActivate copies the ToggleFlag into the mark; refreshVisibility then overwrites
		// it while enabled.
		super.onActivate();
		refreshVisibility();
	}

	@Override
	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.PLAYER_WANTS_TO_BE_SIT_OUT || event.getType() == PlayerEventType.PLAYER_SITTING_OUT) {
			refreshVisibility();
		} else if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
			updateSeatListeners((SeatIndex) event.getArguments()[0], (SeatIndex) event.getArguments()[1]);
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
		// The table id serves as the session id for every request below.
		SessionId h = table.getTableId();
		if (checked) {
			sitIn(h);
		} else {
			sitOut(h);
		}
	}

	@Override
	public void onEvent(AccountEvent event) {
		if (AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED.equals(event.getType())) {
			onActivate();
		}
	}
}
