/*
 * Callback for a session's add-on activity: updates that carry a RebuyResult, results as an
 * AddonResult, offers, reports, and transfers from one session to another.
 */
package game.rules;

import app.sessions.SessionId;
import events.ValueHolder;

public interface PlayerAddonCallback {

	void onAddonUpdate(SessionId sessionId, RebuyResult rebuyResult);

	void onAddonResult(SessionId sessionId, AddonResult rebuyResult);

	void report(SessionId sessionId);

	void onAddonOffer(SessionId sessionId, ValueHolder offer);

	void onAddonTransfer(SessionId fromSessionId, SessionId toSessionId);

}
