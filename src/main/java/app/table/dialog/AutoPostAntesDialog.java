/*
 * Runs the automatic-ante question at a table. The constructor builds a DialogView with a yes
 * button and a sit-out button, and attaches two table listeners that receive this dialog as owner.
 * A button press sends the choice to the server through requestPayAnte. A yes also shows a notice
 * on the action panel and turns off the deck state's enabled flag, if that flag was on. Every
 * press then hides the dialog and drops the table's focus interest, and dispose detaches both
 * listeners.
 */
package app.table.dialog;

import static lingo.TranslationKey.*;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Table;
import app.game2.TableContext;
import app.sessions.SessionId;
import app.table2.TableView;
import focus.FocusManagement;
import game.rules.TableEventListener;

/**
 * Message panel asking the player whether antes
 * should be posted automatically.
 */
public class AutoPostAntesDialog extends BaseComponent implements ActionHandler
{
	private TableEventListener tableActions;
	TableContext tableFacade;
	TableView actionPanel;
	final FocusManagement eventDispatcher;
	private final HandRefreshListener seatListener;
	DialogTextProvider messages;
	private ShowdownRequestListener handListener;

	public AutoPostAntesDialog(SeatGraphic skin,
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
		// Both listeners are attached to the table in registerListeners and detached again in
		// dispose.
		this.seatListener = new HandRefreshListener(this);
		this.handListener = new ShowdownRequestListener(this);

		DialogView view = new DialogView(this, gameContext.getComponentBuilder());
		view.configure(skin);

		setWindow(view);

		// dialog title
		view.setTitle("");

		// set dialog message
		messages = new DialogTextProvider(getDelegate());
		// The ante text is built with an empty string as its ante parameter.
		String hideMessage = messages.formatAnteMessage("");
		String sitInCaption = messages.getYesButtonText();
		String sitOutCaption = messages.getSitOutCaption();
		view.setMessage(hideMessage);
		view.setLeftButtonText(sitInCaption);
		view.setLeftButtonVisible(true);
		view.setRightButtonText(sitOutCaption);
		view.setRightButtonVisible(true);

		registerListeners();
	}

	private void registerListeners()
	{
		Table table = tableFacade.getTable();

		table.addListener(seatListener);
		table.addListener(handListener);
	}

	private void unregisterListeners()
	{
		Table table = tableFacade.getTable();

		table.removeListener(seatListener);
		table.removeListener(handListener);
	}

	@Override
	public void resetState()
	{
		super.resetState();

		// After the base reset the dialog is hidden by disabling it.
		setEnabled(false);
	}

	@Override
	public void dispose()
	{
		unregisterListeners();
	}

	@Override
	public boolean isStateActive()
	{
		// Active means the dialog's container is visible, not merely that the component is
		// enabled.
		return ( (DialogView) getWindow() ).getContainer().isVisible();
	}

	public void onAction(String buttonId)
	{
		// The left button means yes to automatic antes; any other id, including the right sit-out
		// button, sends false.
		boolean autoPostAntes = buttonId.equals("ACTION_LEFT");

		SessionId tableId = tableFacade.getTableId();
		// The request goes out before any local deck state is changed.
		tableActions.requestPayAnte(tableId, autoPostAntes);

		if (autoPostAntes)
			postAntesIfNeeded();

		// hide dialog
		submitAction(tableId);
	}

	private void postAntesIfNeeded()
	{
		Table table = tableFacade.getTable();

		// Acts only while the deck state is enabled; disabling it afterwards means a repeated yes
		// shows no second notice.
		if (table.getDeckState().isEnabled())
		{
			String hideMessage = translate(TABLE_INFO_MESSAGE_AUTO_POST_ANTES).format();
			actionPanel.showMessage(hideMessage);

			table.getDeckState().setEnabled(false);
		}
	}

	/**
	 * Hides the dialog and removes this table's focus interest, so focus is no longer requested
	 * for it.
	 */
	void submitAction(SessionId tableId)
	{
		// hide dialog
		setEnabled(false);

		// suppress automatic table focus

		eventDispatcher.removeFocusInterest(tableId);
	}
}
