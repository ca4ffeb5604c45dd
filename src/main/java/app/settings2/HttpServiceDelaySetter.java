/*
 * Sets the HTTP service delay from the binder's parseLong, so unparseable text becomes 0.
 */
package app.settings2;

class HttpServiceDelaySetter implements SettingApplier {
	final SettingsBinder owner;

	HttpServiceDelaySetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		settings.setHttpServiceDelay(owner.parseLong(value));
	}
}
