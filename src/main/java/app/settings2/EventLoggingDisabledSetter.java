package app.settings2;

class EventLoggingDisabledSetter implements SettingApplier {
	final SettingsBinder owner;
	EventLoggingDisabledSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Turns the player event log off (EventLogFactory.createSink); only "true" in any case disables it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setEventLoggingDisabled(owner.parseBoolean(value));
	}
}
