/*
 * Callbacks for an interest id, which gets either raw lists of added, removed and updated entries
 * or a failure with an error code.
 */
package app.net.listener;

import app.property.ErrorCode;

import java.util.List;

public interface SeatEventListener {

	public abstract void onInterestUpdate(int interestId, List added, List removed, List updated);
	public abstract void onInterestFailed(int interestId, ErrorCode reason);

}
