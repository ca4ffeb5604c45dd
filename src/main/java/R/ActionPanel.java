/*
 * Drives one skinned button that asks the handler for reserve-chips options for this table. It
 * listens to the client user info, the deck state and the seat the client currently holds, and
 * relevant events re-run refreshState. A seat-index change moves the seat listener from the old
 * index to the new one before the refresh. dispose detaches the listeners that subscribeSeat
 * added.
 */
package R;

import app.client2.GameModel;
import app.client2.Seat;
import app.client2.Table;
import app.events5.AccountEvent;
import app.events5.AccountEventListener;
import app.events5.AccountEventType;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.game2.TableContext;
import app.i18n.Credits;
import lingo.Message;
import lingo.TranslationKey;
import game.rules.TableEventListener;
import app.records.SeatIndex;
import app.tabs.keys.ButtonSkin;

/**
 * Button that calls requestReserveChipsOptions when canAct() allows it. Enabled only while seated, canAct()
 * holds and betting options are off.
 */
public class ActionPanel extends SeatPanelBase implements AccountEventListener, GameEventListener, SeatEventListener {

	private final TableEventListener handler;
	private final TableContext table;
	/**
	 * Game model whose client user info supplies the periodic-limit flag and the account events.
	 */
	private final GameModel seatManager;

	public ActionPanel(TableEventListener handler, TableContext table, ButtonSkin skin) {
		super(skin, table.getComponentBuilder());
		this.handler = handler;
		this.table = table;
		this.seatManager = table.getGameModel();
		// Listeners are attached at construction, so dispose must run to detach this panel from
		// the models.
		subscribeSeat();
	}

	@Override
	public void onActivate() {
		super.onActivate();
		refreshState();
	}

	private Table getTable() {
		return this.table.getTable();
	}

	private void subscribeSeat() {
		seatManager.getClientUserInfo().addListener(this);
		getTable().getDeckState().addListener(this);
		// The seat is looked up from the deck state's index at this moment; later moves are
		// tracked by updateSeatListeners.
		currentSeat().addListener(this);
	}

	private void unsubscribeSeat() {
		getTable().getDeckState().removeListener(this);
		currentSeat().removeListener(this);
		seatManager.getClientUserInfo().removeListener(this);
	}

	private Seat currentSeat() {
		SeatIndex seatIndex = getTable().getDeckState().getSeatIndex();
		return getTable().getSeat(seatIndex);
	}

	@Override
	public void resetState() {
		refreshState();
		this.onActivate();
	}

	@Override
	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
			// Argument 0 is the old seat index and argument 1 the new one; the listener moves
			// before refreshState reads the new seat.
			updateSeatListeners((SeatIndex) event.getArguments()[0], (SeatIndex) event.getArguments()[1]);
		}
		// Runs after every player event, not only seat changes.
		refreshState();
	}

	@Override
	public void onEvent(SeatEvent event) {
		switch (event.getType()) {
			case SEAT_PLAYER_STACK:
			case SEAT_PLAYER_AWAY:
				refreshState();
				break;
			default:
				break;
		}
	}

	private void refreshState() {
		boolean seated = getTable().getDeckState().getSeatIndex().isSeated();
		boolean enabled = seated && canAct() && !seatManager.getClientUserInfo().isPeriodicLimitReached();
		setEnabled(enabled);
	}

	@Override
	public void onAction(String str) {
		if (canAct()) {
			// canAct is checked again at click time because cards or stack may have changed since
			// the last refresh.
			this.handler.requestReserveChipsOptions(table.getTableId());
		}
		refreshState();
	}

	/**
	 * True whenever the player has cards, or when the stack is null or zero. Otherwise true only
	 * below the minimum buy-in: with a minimum of 100, a stack of 40 gives true and a stack of 100
	 * gives false.
	 */
	protected boolean canAct() {
		if (getTable().getCurrentPlayer().hasCards()) {
			return true;
		} else {
			Credits minimum = getTable().getGame().getMinBuyIn();
			Credits current = getTable().getCurrentPlayer().getStack();
			if (current != null && !current.isZero()) {
				return current.isLessThan(minimum);
			} else {
				return true;
			}
		}
	}

	private void updateSeatListeners(SeatIndex oldIndex, SeatIndex newIndex) {
		if (oldIndex.isSeated()) {
			getTable().getSeat(oldIndex).removeListener(this);
		}
		if (newIndex.isSeated()) {
			getTable().getSeat(newIndex).addListener(this);
		}
	}

	@Override
	public Message translate(TranslationKey key) {
		return this.table.getResources().get(key);
	}

	@Override
	public void dispose() {
		unsubscribeSeat();
	}

	@Override
	public void onEvent(AccountEvent event) {
		// onActivate re-runs refreshState, which now sees the limit flag and disables the button.
		if (AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED.equals(event.getType())) {
			this.onActivate();
		}
	}
}
