package app.settings2;

class TorraTroPlayerCountSetter implements SettingApplier {
	final SettingsBinder owner;
	TorraTroPlayerCountSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Shows the player counts in the quick seat pane (TorraTroPane); only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setShowTorraTroPlayerCount(owner.parseBoolean(value));
	}
}
