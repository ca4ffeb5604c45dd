/*
 * Passes the configured text unchanged to setInitialLobbyByName on the settings.
 */
package app.settings2;

class InitialLobbySetter implements SettingApplier {
	final SettingsBinder owner;

	InitialLobbySetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		settings.setInitialLobbyByName(value);
	}
}
