package app.ui.seats;

import app.base.ActionHandler;
import app.log.Logger2;
import app.records.SeatIndex;
import com.ralvetro.cashgamescontroller.api.MilaNiaControllerApi;
import handlers.ChangeHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class SeatPresenter.
 */
public class SeatPresenter implements ActionHandler, OccupiedSeatsListener {

	/** The seat actions. */
	private final Map seatActions;

	/** The controller api. */
	final MilaNiaControllerApi controllerApi;

	/** The resource loader. */
	final Logger2 resourceLoader = Logger2.getInstance();

	/** The model. */
	final TableSeatsSource model;

	/** The view. */
	private final SeatButtonsPanel view;

	/**
	 * Constructor.
	 * 
	 * @param model
	 *            the model
	 * @param view
	 *            the view
	 * @param controllerApi
	 *            the controller api
	 */
	public SeatPresenter(TableSeatsSource model, SeatButtonsPanel view,
			MilaNiaControllerApi controllerApi) {
		this.model = model;
		this.view = view;
		this.controllerApi = controllerApi;
		this.seatActions = new HashMap();
		// Handlers are registered before the presenter listens to the view, so every command that
		// arrives finds its entry.
		registerSeatActions();
		view.addListener(this);
		// The initial visibility comes from the model. Later updates arrive through seatsChange.
		loadSeats();
	}

	/**
	 * Register the hashmap of view strings to model action handlers.
	 */
	private void registerSeatActions() {
		SeatIndex[] values = SeatIndex.values();
		for (int i = 0; i < values.length; i++) {
			SeatIndex seatIndex = values[i];
			int index = seatIndex.getIndex();
			// One handler is registered for each SeatIndex in values(). This key must match the
			// "SIT_DOWN_" + i commands built by SeatButtonsPanel.
			String action = "SIT_DOWN_" + index;
			ChangeHandler actionHandler = createSeatAction(index);
			seatActions.put(action, actionHandler);
		}
	}

	/**
	 * Creates a new seat action.
	 * 
	 * @param index
	 *            the index
	 * @return the change handler
	 */
	private ChangeHandler createSeatAction(int index) {
		return new SitDownAction(this, index);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * app.ui.seats.OccupiedSeatsListener#seatsChange(java.util.List)
	 */
	public void seatsChange(@SuppressWarnings("rawtypes") List occupied) {
		view.showOccupiedSeats(occupied);
	}

	/**
	 * Load seats.
	 */
	private void loadSeats() {
		@SuppressWarnings("rawtypes")
		List occupied = model.getSeats();
		view.showOccupiedSeats(occupied);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * app.base.ActionHandler#onAction(java.lang.String)
	 */
	public void onAction(String actionCommand) {
		// With assertions enabled, an unknown command fails here. Otherwise the check below
		// ignores it.
		assert (seatActions.containsKey(actionCommand)) : "Unknown action command from view to presenter: "
				+ actionCommand;
		if (seatActions.containsKey(actionCommand)) {
			ChangeHandler actionHandler = (ChangeHandler) seatActions
					.get(actionCommand);
			actionHandler.handle();
		}
	}

}
