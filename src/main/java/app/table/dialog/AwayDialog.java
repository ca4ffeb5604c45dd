/*
 * Keeps a notification dialog in step with the player's away flag. It listens to the deck state's
 * player events. On PLAYER_AWAY or on a reset, it enables itself exactly when the flag is set and
 * clears the action panel's board. Its one visible left button asks the server to bring the player
 * back, and any button press hides it.
 */
package app.table.dialog;

import static app.events5.PlayerEventType.*;
import static lingo.TranslationKey.*;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.game2.TableContext;
import app.table2.TableView;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import game.rules.TableEventListener;

/**
 * This view is shown while the player is away; its left
 * button brings the player back.
 */
public class AwayDialog extends BaseComponent implements ActionHandler, GameEventListener
{
	private DialogView view;

	private TableEventListener tableActions;
	private TableContext tableFacade;
	private TableView actionPanel;

	public AwayDialog(SeatGraphic skin,
	                  TableEventListener tableActions,
	                  TableContext gameContext,
	                  TableView actionPanel)
	{
		super(true, LAYER_NOTIFY, gameContext.getResources());

		this.tableActions = tableActions;
		this.tableFacade = gameContext;
		this.actionPanel = actionPanel;

		view = new DialogView(this, gameContext.getComponentBuilder());
		view.configure(skin);

		// register window
		setWindow(view);

		// dialog title
		view.setTitle("");

		// set dialog message
		String message = translate(TABLE_DIALOGS_ACTIONPANEL_YOU_ARE_AWAY).format();
		String caption = translate(TABLE_DIALOGS_ACTIONPANEL_I_AM_BACK).format();

		view.setMessage(message);

		// left button brings the player back
		view.setLeftButtonText(caption);
		view.setLeftButtonVisible(true);
		// The right button is hidden, yet onAction still disables the dialog for any id it
		// receives.
		view.setRightButtonVisible(false);

		registerListener();
	}

	@Override
	public void resetState()
	{
		super.resetState();

		// Reset re-reads the away flag instead of just hiding, so a player who is still away sees
		// the dialog again.
		refreshAwayState();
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

	public void onEvent(PlayerEvent event)
	{
		// Only PLAYER_AWAY events matter, and the away flag is re-read from the deck state rather
		// than taken from the event.
		if (event.getType() == PLAYER_AWAY)
			refreshAwayState();
	}

	private void refreshAwayState()
	{
		boolean isAway = tableFacade.getTable().getDeckState().isAway();

		// The enabled state mirrors the away flag, so when the flag clears the dialog hides.
		setEnabled(isAway);

		if (isAway)
			actionPanel.clearBoard();
	}

	public void onAction(String buttonId)
	{
		// Only the left button sends requestIAmBack. Any press hides the dialog.
		if (buttonId.equals("ACTION_LEFT"))
			tableActions.requestIAmBack(tableFacade.getTableId());

		setEnabled(false);
	}
}
