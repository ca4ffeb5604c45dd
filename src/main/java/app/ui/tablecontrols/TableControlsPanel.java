/*
 * Shows a dialog offering one table action and keeps it visible only while the table reports that
 * a player can sit down. resetState registers this panel as a listener on the deck state and on
 * every seat, then sets visibility at once; dispose removes those listeners. Player connect events
 * and seat-state changes both recompute visibility. The action calls leaveTable on the handler and
 * hides the dialog.
 */
package app.ui.tablecontrols;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.client2.Table;
import app.game2.TableContext;
import app.records.SeatIndex;
import app.sessions.SessionId;
import app.table.dialog.SeatGraphic;
import app.table.dialog.DialogView;
import app.events5.GameEventListener;
import app.events5.PlayerEvent;
import app.events5.PlayerEventType;
import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import game.rules.TableEventListener;

public class TableControlsPanel extends BaseComponent implements ActionHandler, GameEventListener, SeatEventListener {
	
	private TableContext table;
	private TableEventListener actionHandler;
    
    public TableControlsPanel(SeatGraphic dialogLayout, TableContext table, TableEventListener actionHandler) {
		// Builds the base component on the notify layer, passing false and the table's resources.
		super(false, BaseComponent.LAYER_NOTIFY, table.getResources());

		this.actionHandler = actionHandler;
		this.table = table;

		DialogView dialog = new DialogView(this, table.getComponentBuilder());
		dialog.configure(dialogLayout);
		// The window set here is the DialogView that every later cast to DialogView depends on.
		setWindow(dialog);
	}

	@Override
	public void resetState() {
		super.resetState();
		// Listeners are attached before visibility is computed, so the dialog state is current as
		// soon as events start arriving.
		registerListeners();
		updateVisibility();
	}

	@Override
	public void dispose() {
		super.dispose();
		// The base class is disposed first; listeners are then removed from the same deck state
		// and seats that registerListeners used.
		unregisterListeners();
	}

	@Override
	public boolean isStateActive() {
		return ((DialogView)getWindow()).isVisible();
	}

	/**
	 * The context string is ignored; every action leaves the table identified by the table's id
	 * and then hides the dialog.
	 */
	public void onAction(String context) {
		SessionId sessionId = table.getTableId();
		actionHandler.leaveTable(sessionId);
		((DialogView)getWindow()).setVisible(false);
	}

	@Override
	public void onEvent(PlayerEvent event) {
		if (PlayerEventType.CONNECTED.equals(event.getType())) {
			updateVisibility();
		}
	}

	@Override
	public void onEvent(SeatEvent event) {
		if (SeatEventType.SEAT_STATE_CHANGED.equals(event.getType())) {
			updateVisibility();
		}
	}
	
	private void registerListeners() {
		Table currentTable = table.getTable();
		currentTable.getDeckState().addListener(this);
		// One listener per seat index, covering every value of SeatIndex.
		for (SeatIndex seat : SeatIndex.values()) {
			currentTable.getSeat(seat).addListener(this);
		}
	}
	
	private void unregisterListeners() {
		Table currentTable = table.getTable();
		currentTable.getDeckState().removeListener(this);
		for (SeatIndex seat : SeatIndex.values()) {
			currentTable.getSeat(seat).removeListener(this);
		}
	}

	private void updateVisibility() {
		// The only input to visibility is canSitDown on the current table.
		boolean visible = table.getTable().canSitDown();
		((DialogView)getWindow()).setVisible(visible);
	}

}
