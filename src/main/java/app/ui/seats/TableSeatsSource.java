package app.ui.seats;

import java.util.List;

/**
 * The Interface TableSeatsSource.
 */
public interface TableSeatsSource {

	/**
	 * Gets the table id.
	 * 
	 * @return the table id
	 */
	public String getTableId();

	/**
	 * Get the list of seat positions that are occupied.
	 * 
	 * @return the seats
	 */
	@SuppressWarnings("rawtypes")
	public List getSeats();

}
