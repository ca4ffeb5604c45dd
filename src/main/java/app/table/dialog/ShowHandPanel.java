/*
 * Sit-in or leave dialog for a seated player, enabled only when the player is connected, seated,
 * under the periodic time limit and idle at the seat. Listeners on the deck state, the table
 * (through OwnerActionListener), the client user info and the current seat re-run updateActions.
 * The left button sits in, or asks for reserve chips when the stack is empty, and the right button
 * leaves the table. setHandEvaluator must run before registerListeners, which reads the game
 * model.
 */
package app.table.dialog;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.ClientInfo;
import app.client2.GameModel;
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
import app.game2.TableContext;
import app.records.SeatIndex;
import app.records.SittingState;
import app.table2.TableView;
import app.listener.ChangeListener2;
import game.rules.TableEventListener;

public class ShowHandPanel extends BaseComponent implements ActionHandler, AccountEventListener, GameEventListener, SeatEventListener {

	/**
	 * Receives the sit-in, reserve-chips and leave requests.
	 */
	private TableEventListener seatWindow;
	private TableContext gameContext;
	private TableView controller;
	/**
	 * Game model whose client user info supplies the periodic limit flag and the account events.
	 */
	private GameModel handEvaluator;
	private ChangeListener2 playerListener;

	/**
	 * Initializes the show hand panel.
	 *
	 * @param graphic The general form style.
	 * @param seatWindow The listener to call back when the user has made a choice.
	 * @param gameContext The context of the table.
	 * @param controller The controller to notify about button clicks.
	 */
	public ShowHandPanel(SeatGraphic graphic, TableEventListener seatWindow, TableContext gameContext, TableView controller) {
		super(true, LAYER_NOTIFY, gameContext.getResources());
		this.seatWindow = seatWindow;
		this.gameContext = gameContext;
		this.controller = controller;

		DialogTextProvider messages = new DialogTextProvider(gameContext.getResources());

		DialogView view = new DialogView(this, gameContext.getComponentBuilder());
		view.configure(graphic);
		setWindow(view);

		view.setTitle("");

		String idleMessage = messages.getIdleTitle();
		String activeMessage = messages.getSitInCaption();
		String closeMessage = messages.getLeaveTableCaption();
		view.setMessage(idleMessage);
		view.setLeftButtonText(activeMessage);
		view.setLeftButtonVisible(true);
		view.setRightButtonText(closeMessage);
		view.setRightButtonVisible(true);

		// Must come before registerListeners, which subscribes to
		// handEvaluator.getClientUserInfo().
		setHandEvaluator(gameContext.getGameModel());

		registerListeners();
	}

	void setHandEvaluator(GameModel handEvaluator) {
		this.handEvaluator = handEvaluator;
	}

	private void registerListeners() {
		Table client = getTable();
		client.getDeckState().addListener(this);
		// The instance is kept so unregisterListeners can remove the same listener.
		playerListener = new OwnerActionListener(this);
		client.addListener(playerListener);

		handEvaluator.getClientUserInfo().addListener(this);
	}

	private void unregisterListeners() {
		Table client = gameContext.getTable();
		client.getDeckState().removeListener(this);
		client.removeListener(playerListener);
		handEvaluator.getClientUserInfo().removeListener(this);
		// The seat to detach from is read from the deck state's current seat index.
		SeatIndex seatIndex = client.getDeckState().getSeatIndex();
		if (seatIndex.isSeated()) {
			client.getSeat(seatIndex).removeListener(this);
		}
	}

	@Override
	public void resetState() {
		super.resetState();
		updateActions();
	}

	@Override
	public void dispose() {
		unregisterListeners();
	}

	@Override
	public boolean isStateActive() {
		return ((DialogView)getWindow()).getContainer().isVisible();
	}

	/**
	 * Moves the seat-state subscription from the old seat to the new one; unseated indices are
	 * skipped.
	 */
	private void handle(SeatIndex oldIndex, SeatIndex newIndex) {
		if (newIndex.isSeated()) {
			getTable().getSeat(newIndex).addListener(this);
		}
		if (oldIndex.isSeated()) {
			getTable().getSeat(oldIndex).removeListener(this);
		}
	}

	final void updateActions() {
		Table client = getTable();
		ClientInfo settings = client.getDeckState();
		// The seat state comes from the seat at the deck state's current index.
		SittingState st = client.getSeat(settings.getSeatIndex()).getState();

		boolean show = settings.isConnected() && settings.isSeated() && !handEvaluator.getClientUserInfo().isPeriodicLimitReached();

		// Example: connected, seated and under the limit, but the seat is waiting, gives show true
		// and enable false; the waiting branch then calls onDealStart if the player wants to wait
		// for the big blind, otherwise onDealEnd.
		boolean enable = show && st.isIdle();

		// The board is cleared on every re-evaluation, whatever the outcome.
		controller.clearBoard();
		this.setEnabled(enable);

		// a waiting seat: tell the controller whether the player waits for the big blind
		if (show && st.isWaiting()) {
			if (settings.isWantsToWaitForBigBlind()) {
				controller.onDealStart();
			} else {
				controller.onDealEnd();
			}
		}
	}

	private Table getTable() {
		return gameContext.getTable();
	}

	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.CLIENT_SEAT_INDEX) {
			Object[] args = event.getArguments();
			SeatIndex oldIndex = (SeatIndex) args[0];
			SeatIndex newIndex = (SeatIndex) args[1];
			handle(oldIndex, newIndex);
			updateActions();
		}
	}

	public void onEvent(SeatEvent event) {
		if (event.getType() == SeatEventType.SEAT_STATE_CHANGED) {
			boolean isSittingOut = getTable().getCurrentPlayer().isSittingOut();
			boolean isStackEmpty = getTable().getCurrentPlayer().getStack().isZero();

			// A sitting-out player with an empty stack leaves the panel as it is.
			if (isSittingOut && isStackEmpty) {
				return;
			}
			updateActions();
		}
	}

	public void onAction(String actionName) {
		// hide the dialog.
		setEnabled(false);
		
		// An empty stack leads to the reserve-chips options; otherwise sit-in is requested with
		// the stored wait-for-big-blind preference.
		if (actionName.equals("ACTION_LEFT")) {
			// no chips left in the stack
			if (getTable().getCurrentPlayer().getStack().isZero()) {
				seatWindow.requestReserveChipsOptions(gameContext.getTable().getSessionId());
			}else {
				boolean wantsToWaitForBB = getTable().getDeckState().isWantsToWaitForBigBlind();
				seatWindow.requestSitIn(gameContext.getTable().getSessionId(), wantsToWaitForBB);
			}
		} else if (actionName.equals("ACTION_RIGHT")) {
			// The right button leaves the table for this session.
			seatWindow.leaveTable(gameContext.getTable().getSessionId());
		}
	}

	public void onEvent(AccountEvent event) {
		AccountEventType type = event.getType();
		// Only the periodic time limit event triggers a re-evaluation.
		if (AccountEventType.PERIODIC_BASED_TIME_LIMIT_REACHED.equals(type)) {
			updateActions();
		}
	}

	/**
	 * Re-evaluates the actions offered by the panel.
	 */
	public void refresh() {
		// Also reached through ShowHandCallback.invoke.
		updateActions();
	}
}
