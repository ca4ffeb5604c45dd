package app.game;

import messaging.SettingsHolder;
import app.sessions.SessionId;

/**
 * Static stub proxy class that only provides the application's settings holder.
 */
public class StaticProxy implements ProxyServices {

    /**
     * Each call returns a new holder for the application session id.
     */
    public SettingsHolder getSourceId() {
        return new SettingsHolder(SessionId.application());
    }
}
