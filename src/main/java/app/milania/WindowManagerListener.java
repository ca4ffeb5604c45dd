/*
 * Callback for WindowManager, called after a session's frame is put into or removed from its
 * registry.
 */
package app.milania;

import app.sessions.SessionId;

public interface WindowManagerListener {
    public void onWindowAdded(SessionId sessionId);

    public void onWindowRemoved(SessionId sessionId);
}
