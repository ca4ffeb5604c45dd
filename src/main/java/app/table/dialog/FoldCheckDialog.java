/*
 * Offers a fold (left) or check (right) choice when checking is free. The dialog stays hidden
 * until show2 enables it. It hides again on reset, when the deck state reports the player away or
 * disconnected, or when a seat-index event says the player is no longer seated. A press sends the
 * matching betting action with a zero amount, removes the table's focus interest and hides the
 * dialog.
 */
package app.table.dialog;

import static app.events5.PlayerEventType.*;
import static lingo.TranslationKey.*;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.betting.ActionKey;
import app.client2.ClientInfo;
import app.game2.TableContext;
import app.i18n.Credits;
import app.records.SeatIndex;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import common.Assert;
import focus.FocusManagement;
import game.rules.TableEventListener;
import poker.action.ActionType;

/**
 * Warning shown when checking is free, offering to fold
 * with the left button or to check with the right button.
 */
public class FoldCheckDialog extends BaseComponent implements ActionHandler, GameEventListener
{
	private DialogView view;

	private TableEventListener tableActions;
	private TableContext tableFacade;
	private final FocusManagement eventDispatcher;

	public FoldCheckDialog(SeatGraphic skin,
	                       TableEventListener tableActions,
	                       TableContext gameContext,
	                       FocusManagement eventDispatcher)
	{
		super(true, LAYER_NOTIFY, gameContext.getResources());

		this.tableActions = tableActions;
		this.tableFacade = gameContext;
		this.eventDispatcher = eventDispatcher;

		view = new DialogView(this, gameContext.getComponentBuilder());
		view.configure(skin);

		// register window
		setWindow(view);

		// dialog title
		view.setTitle("");

		// set dialog message
		String message = translate(TABLE_DIALOGS_ACTIONPANEL_FREE_CHECK_WARNING).format();
		String foldCaption = translate(TABLE_DIALOGS_ACTIONPANEL_FOLD).format();
		String checkCaption = translate(TABLE_DIALOGS_ACTIONPANEL_CHECK).format();
		view.setMessage(message);
		view.setLeftButtonText(foldCaption);
		view.setLeftButtonVisible(true);
		view.setRightButtonText(checkCaption);
		view.setRightButtonVisible(true);

		// Paired with unregisterListener in dispose.
		registerListener();
	}

	@Override
	public void resetState()
	{
		super.resetState();

		// Reset hides the dialog; within this class only show2 enables it again.
		setEnabled(false);
	}

	@Override
	public void dispose()
	{
		unregisterListener();
	}

	private void registerListener()
	{
		tableFacade.getTable().getDeckState().addListener(this);
	}

	private void unregisterListener()
	{
		tableFacade.getTable().getDeckState().removeListener(this);
	}

	@Override
	public boolean isStateActive()
	{
		return view.getContainer().isVisible();
	}

	@Override
	public void show2()
	{
		// activate model
		setEnabled(true);
	}

	// listens for quitting or change of seat
	public void onEvent(PlayerEvent event)
	{
		// The event only triggers a check: whether to hide is decided from the current away and
		// connected flags, so a return or reconnect leaves the dialog as it is.
		if (event.getType() == PLAYER_AWAY || event.getType() == CONNECTED)
		{
			// user away or disconnected - hide dialog
			ClientInfo client = tableFacade.getTable().getDeckState();

			if (client.isAway() || !client.isConnected())
				setEnabled(false);
		}
		else if (event.getType() == CLIENT_SEAT_INDEX)
		{
			// Argument 1 is taken as the new seat index; an unseated index hides the dialog.
			SeatIndex seat = (SeatIndex) event.getArguments()[1];

			if (!seat.isSeated())
				setEnabled(false);
		}
	}

	public void onAction(String buttonId)
	{
		// Any id other than left or right fails the assertion before a request is sent.
		Assert.assertTrue(buttonId.equals("ACTION_LEFT") || buttonId.equals("ACTION_RIGHT"),
		                  "This dialog should only have a left button (fold) and a right button (check) and no other buttons.");

		// Fold and check are both sent with Credits.ZERO, since neither action carries an amount.
		tableActions.requestBettingAction(tableFacade.getTableId(), new ActionKey(toPlayerAction(buttonId), Credits.ZERO));

		eventDispatcher.removeFocusInterest(tableFacade.getTableId());

		setEnabled(false);
	}

	/**
	 * The left button maps to FOLD and any other id to CHECK.
	 */
	private ActionType toPlayerAction(String buttonId)
	{
		if (buttonId.equals("ACTION_LEFT"))
		{
			return ActionType.FOLD;
		}
		else
		{
			return ActionType.CHECK;
		}
	}
}
