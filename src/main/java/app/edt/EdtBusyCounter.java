package app.edt;

import app.milania.WindowManagerListener;
import app.sessions.SessionId;

/**
 * Counts the table windows that are open, so an EDT problem report can say how busy the client
 * was. It listens on the WindowManager; the count is read from any thread.
 */
public class EdtBusyCounter implements WindowManagerListener {

    private volatile int openWindows;

    public synchronized void onWindowAdded(SessionId sessionId) {
        openWindows++;
    }

    public synchronized void onWindowRemoved(SessionId sessionId) {
        if (openWindows > 0) {
            openWindows--;
        }
    }

    public int getOpenWindows() {
        return openWindows;
    }
}
