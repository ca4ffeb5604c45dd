package app.seating;

import javax.swing.SwingUtilities;

import app.base.ActionHandler;
import app.base.BaseComponent;
import app.game2.TableContext;
import app.layout3.ViewSeatIndex;
import game.rules.TableEventListener;

/**
 * Turns SeatController events into TableView calls, and turns TableView seat clicks into table
 * action calls.
 */
public class SeatingScreen extends BaseComponent implements SeatEventListener, ActionHandler {
	SeatController seatController;
	private TableView seatView;
	TableEventListener tableActions;
	TableContext table;

	public SeatingScreen(TableEventListener tableActions, TableContext table, TableView view) {
		super(false, LAYER_FLOAT, table.getResources());
		this.tableActions = tableActions;
		this.table = table;
		seatController = new SeatController(table, this);
		setState(seatController);
		seatView = view;
		seatView.setCallback(this);
		setWindow(seatView);
	}

	@Override
	public void resetState() {
		super.resetState();
		seatView.setVisible(true);
	}

	@Override
	public void dispose() {
		seatController.dispose();
	}

	/**
	 * Mapping to seat events: selected gives dimmed, deselected gives pending, reserved gives
	 * animated, cleared gives reserved.
	 */
	@Override
	public void seatSelected(ViewSeatIndex seat) {
		seatView.focusSeat(seat.getIndex());
	}

	@Override
	public void seatDeselected(ViewSeatIndex seat) {
		seatView.unfocusSeat(seat.getIndex());
	}

	@Override
	public void seatReserved(ViewSeatIndex seat) {
		seatView.resetSeat(seat.getIndex());
	}

	@Override
	public void seatCleared(ViewSeatIndex seat) {
		seatView.dimSeat(seat.getIndex());
	}

	@Override
	public void seatTimed(ViewSeatIndex seat, int delay) {
		seatView.highlightSeat(seat.getIndex(), delay);
	}

	/**
	 * The text is the TableView array index; Integer.valueOf throws NumberFormatException on
	 * anything else. invokeLater defers the table action call to the event dispatch thread.
	 */
	@Override
	public void onAction(String seat) {
		Integer newIndex = Integer.valueOf(seat);
		SwingUtilities.invokeLater(new SeatUpdateTask(this, newIndex));
	}
}
