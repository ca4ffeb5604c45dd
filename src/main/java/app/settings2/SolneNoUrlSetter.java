/*
 * Copies the configured text unchanged into the settings through setSolneNoUrl.
 */
package app.settings2;

class SolneNoUrlSetter implements SettingApplier {
	final SettingsBinder owner;
	SolneNoUrlSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		settings.setSolneNoUrl(value);
	}
}
