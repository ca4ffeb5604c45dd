/*
 * Single-method callback that is handed an ErrorInfo when a state change is reported.
 */
package app.lobby;

import events.ErrorInfo;

public interface ResultHandler {

	void notifyStateChanged(ErrorInfo connectionError);

}
