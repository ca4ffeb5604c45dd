/*
 * Copies the configured text into the exception report URL setting without parsing or checking it.
 */
package app.settings2;

class ExceptionReportUrlSetter implements SettingApplier {
	final SettingsBinder owner;
	ExceptionReportUrlSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		settings.setExceptionReportUrl(value);
	}
}
