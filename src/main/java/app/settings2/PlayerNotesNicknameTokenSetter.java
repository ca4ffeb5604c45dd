package app.settings2;

class PlayerNotesNicknameTokenSetter implements SettingApplier {
	final SettingsBinder owner;
	PlayerNotesNicknameTokenSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Makes PlayerNotesWrapperFactory wrap the notes credentials; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setPlayerNotesNicknameAsToken(owner.parseBoolean(value));
	}
}
