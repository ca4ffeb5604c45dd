/*
 * Requests node properties by revision or timestamp, with interests and a listener; cancel needs
 * only the node id.
 */
package app.property;

import app.net.listener.SeatEventListener;

import java.util.List;

public interface PropertyUpdater {
	void requestProperties(int nodeId, int revision, List interests,
			SeatEventListener listener);
	void requestPropertiesAt(int nodeId, Timestamp date, List interests,
			SeatEventListener listener);
	void cancel(int nodeId);
}
