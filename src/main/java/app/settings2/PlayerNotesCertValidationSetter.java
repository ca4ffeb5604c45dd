package app.settings2;

class PlayerNotesCertValidationSetter implements SettingApplier {
	final SettingsBinder owner;
	PlayerNotesCertValidationSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * The flag PlayerNotesServiceFactory passes to NotesClient; only "true" in any case turns it on.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setPlayerNotesCertValidationDisabled(owner.parseBoolean(value));
	}
}
