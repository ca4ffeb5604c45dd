package app.game;

import java.util.Map;

/**
 * Told once the application channel has logged in, with the values the server sent along
 * (for example the session and periodic time limits). ProxyManager2 adds the listeners to the
 * application proxy.
 */
public interface LoginListener {

    void onSettingsChanged(int error, String errString, long internalError, Map parameters);
}
