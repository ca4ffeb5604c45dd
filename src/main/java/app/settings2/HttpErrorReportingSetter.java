package app.settings2;

class HttpErrorReportingSetter implements SettingApplier {
	final SettingsBinder owner;
	HttpErrorReportingSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	/**
	 * Only "true" in any case enables httpErrorReporting; anything else disables it.
	 */
	public void apply( ClientSettings settings, String value ) {
		settings.setHttpErrorReporting(owner.parseBoolean(value));
	}
}
