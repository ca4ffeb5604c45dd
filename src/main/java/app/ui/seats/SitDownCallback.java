/*
 * Receives the outcome of the seat request sent by SitDownAction and only logs it, through the
 * presenter's logger, with the table id and seat index. It changes no state.
 */
package app.ui.seats;

import com.ralvetro.cashgamescontroller.api.MilaNiaCallback;
import com.ralvetro.cashgamescontroller.api.MilaNiaServiceError;
import com.ralvetro.cashgamescontroller.api.Void;

/**
 * The Class SitDownCallback.
 */
class SitDownCallback implements MilaNiaCallback {
	
	/** The table id. */
	final String tableId;
	
	/** The parent. */
	final SitDownAction parent;

	/**
	 * Constructor.
	 *
	 * @param parent the parent
	 * @param tableId the table id
	 */
	SitDownCallback(SitDownAction parent, String tableId) {
		this.parent = parent;
		this.tableId = tableId;
	}

	/**
	 * Logs at debug level only; the seat display is updated elsewhere through seatsChange.
	 */
	public void onAcknowledged(Void result) {
		parent.presenter.resourceLoader.debug(this, "Received acknowledgement of request to direct seat to table " + tableId + " at seat " + parent.seatIndex);
	}

	public void onError(MilaNiaServiceError error) {
		parent.presenter.resourceLoader.error("Error requesting to direct seat to table: " + tableId + " at seat " + parent.seatIndex + ". Message is: " + error.getMessage());
	}

	/**
	 * Treats any result as an acknowledgement; a result that is not the API's Void type throws
	 * ClassCastException at this cast.
	 */
	public void onResult(Object result) {
		onAcknowledged((com.ralvetro.cashgamescontroller.api.Void) result);		
	}
}
