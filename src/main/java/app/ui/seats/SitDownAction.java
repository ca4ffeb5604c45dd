package app.ui.seats;

import handlers.ChangeHandler;

/**
 * The Class SitDownAction.
 */
class SitDownAction implements ChangeHandler {

	/** The seat index. */
	final int seatIndex;

	/** The presenter. */
	final SeatPresenter presenter;

	/**
	 * Constructor.
	 * 
	 * @param presenter the presenter
	 * @param seatIndex the seat index
	 */
	SitDownAction(SeatPresenter presenter, int seatIndex) {
		this.presenter = presenter;
		this.seatIndex = seatIndex;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see handlers.ChangeHandler#handle()
	 */
	public void handle() {
		// requesting seat
		String tableId = presenter.model.getTableId();
		
		// The table id is read at click time and handed to the callback, so its log lines name the
		// table that was requested.
		presenter.controllerApi.seatPlayerRequest(tableId, seatIndex, new SitDownCallback(this,tableId));
	}

}
