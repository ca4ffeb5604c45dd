package app.settings2;

class StrictLingoSetter implements SettingApplier {
	final SettingsBinder owner;

	StrictLingoSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Only "true" in any case sets strictLingo; anything else clears it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setStrictLingo(owner.parseBoolean(value));
	}
}
