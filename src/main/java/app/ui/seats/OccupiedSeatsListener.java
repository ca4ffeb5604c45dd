package app.ui.seats;

import java.util.List;

/**
 * Receives changes of the seat list.
 */
public interface OccupiedSeatsListener {

	/**
	 * Seats Change.
	 * 
	 * @param occupied the occupied
	 */
	void seatsChange(@SuppressWarnings("rawtypes") List occupied);
}
