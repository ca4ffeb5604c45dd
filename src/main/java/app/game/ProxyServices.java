package app.game;

import messaging.EventListener2;
import messaging.SettingsHolder;

/**
 * A proxy that joins the outbound bus: ProxyManager registers it as a listener under the address
 * it returns, so the events posted to that address reach it.
 */
public interface ProxyServices extends EventListener2 {

    SettingsHolder getSourceId();
}
