/*
 * Show-or-muck dialog on the tooltip layer, enabled only while the table's deck state reports the
 * muck option. The constructor builds a DialogView from the ShowMuckPanel skin and subscribes to
 * the deck state. Both resetState and MUCK_OPTION events re-read the option through
 * updateMuckState. A click sends requestMuckDecision and disables the panel, and dispose removes
 * the deck-state listener.
 */
package app.table.dialog;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Table;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.game2.TableContext;
import app.table2.TableView;
import app.ui.showmuck.ShowMuckPanel;
import common.Assert;
import game.rules.TableEventListener;

public class MuckDialogPanel extends BaseComponent implements ActionHandler, GameEventListener {

	private TableEventListener tableActions;
	private TableContext gameContext;
	private TableView controller;
	private DialogView view;

	/**
	 * Initializes the go to muck dialog.
	 *
	 * @param graphic The general form style.
	 * @param tableActions The listener to call back when the user has made a choice.
	 * @param gameContext The context of the table.
	 * @param controller The controller to notify about button clicks.
	 */
	public MuckDialogPanel(ShowMuckPanel graphic, TableEventListener tableActions, TableContext gameContext, TableView controller) {
		super(true, LAYER_TOOLTIP, gameContext.getResources());
		this.tableActions = tableActions;
		this.gameContext = gameContext;
		this.controller = controller;

		// The ShowMuckPanel widgets are wrapped with the dialog background image taken from the
		// configured skin.
		SeatGraphic seatGraphic = new SeatGraphic(graphic, gameContext.getConfigDefinitions().skin.dialog.background.image);

		view = new DialogView(this, gameContext.getComponentBuilder());
		view.configure(seatGraphic);
		setWindow(view);

		view.setTitle("");
		// Message and button captions receive the skin's string keys as they are.
		view.setMessage(graphic.message.stringKey);
		view.setLeftButtonText(graphic.showButton.button.caption.stringKey);
		view.setLeftButtonVisible(true);
		view.setRightButtonText(graphic.muckButton.button.caption.stringKey);
		view.setRightButtonVisible(true);

		// The listener added here is removed only in dispose, so dispose must run when the dialog
		// is discarded.
		registerListeners();
	}

	private void registerListeners() {
		Table client = gameContext.getTable();
		client.getDeckState().addListener(this);
	}
	private void unregisterListeners() {
		Table client = gameContext.getTable();
		client.getDeckState().removeListener(this);
	}

	@Override
	public void resetState() {
		super.resetState();
		updateMuckState();
	}

	@Override
	public void dispose() {
		unregisterListeners();
	}

	public void onEvent(PlayerEvent event) {
		if (event.getType() == PlayerEventType.MUCK_OPTION) {
			updateMuckState();
		}
	}

	/**
	 * When the option is present the board is cleared before the panel is enabled; when it is
	 * absent the panel is just disabled.
	 */
	private void updateMuckState() {
		boolean option = gameContext.getTable().getDeckState().isMuckOption();
		if (option) {
			controller.clearBoard();
		}
		this.setEnabled(option);
	}

	@Override
	public boolean isStateActive() {
		// Reports whether the dialog window is currently shown.
		return view.getContainer().isVisible();
	}

	public void onAction(String actionName) {
		Assert.assertTrue(actionName.equals("ACTION_LEFT") || actionName.equals("ACTION_RIGHT"),
						  "This dialog should only have a left button (Show) and a right button (Muck) and no other buttons.");
		// Show passes false and Muck passes true to requestMuckDecision, both keyed by the table
		// id.
		if (actionName.equals("ACTION_LEFT")) {
			tableActions.requestMuckDecision(gameContext.getTableId(), false);
		} else if (actionName.equals("ACTION_RIGHT")) {
			tableActions.requestMuckDecision(gameContext.getTableId(), true);
		}
		// Either choice leaves the panel disabled until updateMuckState enables it again.
		this.setEnabled(false);
	}
	
}
