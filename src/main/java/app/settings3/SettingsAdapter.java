/*
 * Links a Configurable properties store to an EventBus. Loading posts the store's current
 * properties as a ClientSettings event, and saving hands a ServerSettings event's properties back
 * to the store. The source id is built from the application session id.
 */
package app.settings3;

import messaging.EventBus;
import messaging.SettingsHolder;
import app.game.ProxyServices;
import app.sessions.SessionId;
import config3.ClientSettings;
import config3.DefaultSettings;
import config3.ServerSettings;
import events.Configurable;

import java.util.Properties;

public class SettingsAdapter implements ProxyServices {

	/*
	 * Fields
	 */

	private final Configurable propertiesProvider;
    private final EventBus settingsWriter;

	/*
	 * Constructor
	 */

	public SettingsAdapter(Configurable propertiesProvider, EventBus settingsWriter) {
		this.propertiesProvider = propertiesProvider;
        this.settingsWriter = settingsWriter;
	}

	/*
	 * ProxyServices Implementation
	 */

    @Override
	public SettingsHolder getSourceId() {
        // A new holder is built on each call, so each caller gets a separate object for the same
        // application id.
        SessionId appProxy = SessionId.application();
		return new SettingsHolder(appProxy);
	}

	public void loadSettings(DefaultSettings defaultSettings) {
		Properties properties = this.propertiesProvider.getProperties();
		this.settingsWriter.post(new ClientSettings(properties));
	}

	public void saveSettings(ServerSettings serverSettings) {
		Properties updateProperties = serverSettings.getProperties();
		this.propertiesProvider.setProperties(updateProperties);
	}
}
