/*
 * Receives each new tournament snapshot, and releases the receiver's resources on dispose.
 */
package app.lobby2;

import app.client2.Tournament2;

public interface TourTableListener {

	public void onTableUpdate(Tournament2 tournament);

	public void dispose();

}
