/*
 * Asks a seated player with a penalty blind whether to post it, sit out or wait for the big blind.
 * refresh decides visibility from the deck state. It runs again on reset, on a seat-index change,
 * and on any state change of the seat being listened to. SitInListener can also fill in the
 * message and show the window on a deadline event for a penalty blind. One seat listener is kept
 * and moved to the new seat on each seat-index event. A press hides the dialog, sends the blind
 * choice and drops focus interest; waiting also requests sitting in.
 */
package app.table.dialog;

import static app.events5.PlayerEventType.*;
import static app.events5.SeatEventType.*;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.ClientInfo;
import app.client2.Table;
import app.game2.TableContext;
import app.i18n.Credits;
import app.records.SeatIndex;
import app.sessions.SessionId;
import app.table2.TableController;
import app.table2.TableView;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import focus.FocusManagement;
import game.rules.BlindType;
import game.rules.TableEventListener;

/**
 * Dialog for penalty blinds. Offers posting the blind,
 * sitting out, or waiting for the big blind.
 */
public class SitInDialog extends BaseComponent
	implements ActionHandler, GameEventListener, SeatEventListener
{
	private DialogView view;

	private TableEventListener tableActions;
	TableContext tableFacade;
	private TableView actionPanel;
	private DialogTextProvider messages;
	FocusManagement eventDispatcher;

	private game.events.GameEventListener listener;

	/**
	 * The seat whose events this dialog listens to; it stays null until the first seat-index
	 * event, and unregisterListeners reads it to detach.
	 */
	private SeatIndex seatIndex;

	public SitInDialog(SeatGraphic skin,
	                   TableEventListener tableActions,
	                   TableContext gameContext,
	                   TableController actionPanel,
	                   FocusManagement eventDispatcher)
	{
		super(true, LAYER_NOTIFY, gameContext.getResources());

		this.tableActions = tableActions;
		this.tableFacade = gameContext;
		this.actionPanel = actionPanel;
		this.eventDispatcher = eventDispatcher;
		listener = new SitInListener(this);

		view = new DialogView(this, gameContext.getComponentBuilder());
		view.configure(skin);

		setWindow(view);

		view.setTitle("");
		// The message starts empty; refresh or SitInListener fill it in with the blind text
		// through showMessage.
		view.setMessage("");

		messages = new DialogTextProvider(gameContext.getResources());

		String yesCaption = messages.getYesCaption();
		String sitOutCaption = messages.getSitOutCaption();
		String waitFor = messages.getWaitForBlindCaption();

		view.setLeftButtonText(yesCaption);
		view.setLeftButtonVisible(true);
		view.setRightButtonText(sitOutCaption);
		view.setRightButtonVisible(true);
		view.setCenterButtonText(waitFor);
		// showCenterButton does nothing if the skin supplied no center button.
		view.showCenterButton();

		registerListeners();
	}

	private void registerListeners()
	{
		Table table = getTable();

		table.getDeckState().addListener(this);
		table.addListener(listener);
	}

	private void unregisterListeners()
	{
		Table table = tableFacade.getTable();

		table.getDeckState().removeListener(this);
		table.removeListener(listener);
		// The seat listener is removed only if a seated index was recorded, matching
		// updateSeatListeners, which adds one only for seated indexes.
		if (seatIndex != null && seatIndex.isSeated())
			table.getSeat(seatIndex).removeListener(this);
	}

	@Override
	public void resetState()
	{
		super.resetState();

		// Reset re-evaluates the player state instead of just hiding the dialog.
		refresh();
	}

	@Override
	public void dispose()
	{
		unregisterListeners();
	}

	@Override
	public boolean isStateActive()
	{
		return view.getContainer().isVisible();
	}

	protected void refresh()
	{
		ClientInfo player = getTable().getDeckState();
		BlindType seatType = player.getBlindType();
		// The amount shown in the message is the deck state's blind amount.
		Credits amount = player.getBlindAmount();

		// dialog should be open only if
		// the user is active and at the table, not away

		boolean activeState = player.isConnected()
							  && !player.isAway()
							  && !player.isSittingOut()
							  && !amount.isZero()
							  && seatType.isPenalty();

		// The dialog is enabled only if every condition holds. A zero blind amount or a non-penalty
		// seat type also disables it.
		setEnabled(activeState);

		// For example, a connected, present, sitting-in player with a non-zero penalty blind
		// amount gets the dialog and a new message. With an amount of zero, the dialog is hidden
		// and the message left as it was.
		if (activeState)
			showMessage(seatType, amount);
	}

	protected void showMessage(BlindType active, Credits amount)
	{
		// clear cards if any
		actionPanel.clearBoard();

		// update title
		String money = amount.format();
		// A penalty big-small blind yields the dead-blind text; other types yield the generic
		// blinds text with their label.
		String text = messages.getMessageFor(money, active);

		view.setMessage(text);
	}

	private void updateSeatListeners(SeatIndex previous,
	                                 SeatIndex current)
	{
		// Only seated indexes get a listener; the new seat is attached before the old one is
		// detached.
		if (current.isSeated())
			getTable().getSeat(current).addListener(this);

		if (previous.isSeated())
			getTable().getSeat(previous).removeListener(this);

		seatIndex = current;
	}

	private Table getTable()
	{
		return tableFacade.getTable();
	}

	// listen for away state of self
	public void onEvent(PlayerEvent event)
	{
		if (event.getType() == PLAYER_AWAY
			|| event.getType() == PLAYER_SITTING_OUT)
		{
			// Away or sitting out hides the dialog at once, without calling refresh.
			setEnabled(false);
		}
		else if (event.getType() == CLIENT_SEAT_INDEX)
		{
			// Argument 0 is the previous seat index and argument 1 the current one.
			updateSeatListeners((SeatIndex) event.getArguments()[0],
			                    (SeatIndex) event.getArguments()[1]);
			// refresh runs after the listener has moved, so the new seat's state decides
			// visibility.
			refresh();
		}
	}

	// listen for seat type updates
	public void onEvent(SeatEvent event)
	{
		// Only SEAT_STATE_CHANGED on the seat being listened to triggers a refresh.
		if (event.getType() == SEAT_STATE_CHANGED)
		{
			// seat type or blind amount has changed
			refresh();
		}
	}

	public void onAction(String buttonId)
	{
		BlindChoice action = ActionParser2.parseAction(buttonId);

		applyAction(action);
	}

	private void applyAction(BlindChoice action)
	{
		setEnabled(false);

		SessionId tableId = getTable().getSessionId();

		// Only POST_BLIND sends true; WAIT_FOR_BIG_BLIND and SIT_OUT both send false, and waiting
		// also sends requestSitIn with true.
		tableActions.requestPayBlinds(tableId, action.getPostsBlind());

		eventDispatcher.removeFocusInterest(tableId);

		if (BlindChoice.WAIT_FOR_BIG_BLIND.equals(action))
			tableActions.requestSitIn(tableId, true);
	}

	/**
	 * SitInListener calls this to act only on deadline events for penalty blinds.
	 */
	boolean isPenaltyBlind(BlindType active)
	{
		return active.isPenalty();
	}
}
