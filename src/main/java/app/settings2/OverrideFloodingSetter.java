/*
 * Sets play mode through Boolean.valueOf, so only "true" in any case gives true; everything else,
 * null included, gives false.
 */
package app.settings2;

class OverrideFloodingSetter implements SettingApplier {
	final SettingsBinder owner;
	OverrideFloodingSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		settings.setPlayMode(Boolean.valueOf( value ));
	}
}
