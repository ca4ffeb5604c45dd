/*
 * Event that carries client Properties; the constructor keeps the caller's instance, so later
 * changes to it show through getProperties.
 */
package config3;

import messaging.BaseEvent;

import java.util.Properties;

public class ClientSettings extends BaseEvent {

	private final Properties properties;

	public ClientSettings(Properties params) {
		this.properties = params;
	}

	public Properties getProperties() {
		return properties;
	}
}
