/*
 * Event that carries server Properties; the field holds the caller's own instance, not a copy, and
 * getProperties returns it unchanged.
 */
package config3;

import messaging.BaseEvent;

import java.util.Properties;

public class ServerSettings extends BaseEvent {

	private final Properties properties;

	public ServerSettings(Properties properties) {
		this.properties = properties;
	}

	public Properties getProperties() {
		return properties;
	}
}
