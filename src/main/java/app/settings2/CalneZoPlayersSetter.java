package app.settings2;

class CalneZoPlayersSetter implements SettingApplier {
	final SettingsBinder owner;
	CalneZoPlayersSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The sit-and-go waiting list players flag; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setSngWaitingListPlayersEnabled(owner.parseBoolean(value));
	}
}
