package app.table.dialog;

import static app.events5.PlayerEventType.*;
import static lingo.TranslationKey.*;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Table;
import app.game2.TableContext;
import app.i18n.Credits;
import app.sessions.SessionId;
import app.table2.TableView;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import common.Assert;
import focus.FocusManagement;
import game.rules.TableEventListener;

/**
 * The dialog is displayed only if you should bring in.
 * <p>
 * It has a left and a right button. The right button is visible only
 * if its amount is greater than the amount on the left button.
 * </p>
 */
public class BringInDialog extends BaseComponent implements ActionHandler, GameEventListener
{
	private DialogView view;

	private TableEventListener tableActions;
	TableContext tableFacade;
	TableView actionPanel;
	final FocusManagement eventDispatcher;
	/**
	 * Both table listeners are created before registerListeners adds them and are removed together
	 * in dispose.
	 */
	private HandResultListener playerListener;
	private BringInDialogListener bringInListener;

	public BringInDialog(SeatGraphic skin,
	                     TableEventListener tableActions,
	                     TableContext gameContext,
	                     TableView actionPanel,
	                     FocusManagement eventDispatcher)
	{
		super(true, LAYER_NOTIFY, gameContext.getResources());

		this.tableActions = tableActions;
		this.tableFacade = gameContext;
		this.actionPanel = actionPanel;
		this.eventDispatcher = eventDispatcher;
		playerListener = new HandResultListener(this);
		bringInListener = new BringInDialogListener(this);

		view = new DialogView(this, gameContext.getComponentBuilder());
		view.configure(skin);

		// make window active
		setWindow(view);

		// dialog title
		view.setTitle("");

		// set dialog message
		String message = translate(TABLE_DEALER_MESSAGES_FORCED_BRING_IN).format();
		view.setMessage(message);

		// dialog buttons
		view.setLeftButtonText("");
		// Button texts start empty. updateButtons fills them with amounts when a bring-in offer
		// arrives.
		view.setLeftButtonVisible(true);
		view.setRightButtonText("");
		view.setRightButtonVisible(true);

		registerListeners();
	}

	@Override
	public void resetState()
	{
		super.resetState();

		setEnabled(false);   // hide dialog
	}

	@Override
	public void dispose()
	{
		unregisterListeners();
	}

	private void registerListeners()
	{
		Table table = tableFacade.getTable();

		table.getDeckState().addListener(this);
		table.addListener(playerListener);
		table.addListener(bringInListener);
	}

	private void unregisterListeners()
	{
		Table table = tableFacade.getTable();

		table.getDeckState().removeListener(this);
		table.removeListener(playerListener);
		table.removeListener(bringInListener);
	}

	@Override
	public boolean isStateActive()
	{
		return view.getContainer().isVisible();
	}

	private boolean isBringInAllowed(Credits callAmount, Credits bringInAmount)
	{
		// The comparison is strict, so equal amounts leave the right button hidden.
		return bringInAmount.isGreaterThan(callAmount);
	}

	/**
	 * Called by BringInDialogListener on each offer. For example, call 10 and bring-in 25 show
	 * both buttons, while call 10 and bring-in 10 show only the left one.
	 */
	final void updateButtons(Credits callAmount, Credits bringInAmount)
	{
		view.setLeftButtonText(callAmount.format());

		// right button only for a greater amount
		if (isBringInAllowed(callAmount, bringInAmount))
		{
			view.setRightButtonText(bringInAmount.format());
			view.setRightButtonVisible(true);
		}
		else
			view.setRightButtonVisible(false);
	}

	// listens for quitting or change of seat
	public void onEvent(PlayerEvent event)
	{
		// Going away, changing seat, or new betting options all hide the dialog. It reopens only
		// with a new bring-in offer.
		if (event.getType() == PLAYER_AWAY
			|| event.getType() == CLIENT_SEAT_INDEX
			|| event.getType() == BETTING_OPTIONS)
		{
			setEnabled(false);
		}
	}

	public void onAction(String buttonId)
	{
		// The center button's "ACTION_CENTER" command fails this assertion.
		Assert.assertTrue(buttonId.equals("ACTION_LEFT") || buttonId.equals("ACTION_RIGHT"),
		                  "There is no middle button in the Bring In Dialog.");

		// update client information
		SessionId tableId = tableFacade.getTableId();
		// True only for the right (bring-in) button. The left button, showing the call amount,
		// sends false.
		tableActions.requestBringInDecision(tableId, isRightButton(buttonId));
		// The choice is reported before the dialog is disabled and focus interest is dropped.
		submitAction(tableId);
	}

	private boolean isRightButton(String buttonId)
	{
		return buttonId.equals("ACTION_RIGHT");
	}

	void submitAction(SessionId tableId)
	{
		// disable until state change
		setEnabled(false);

		// clear focus on table

		eventDispatcher.removeFocusInterest(tableId);
	}
}
