package app.settings2;

class ReporterProblemsWindowSizeSetter implements SettingApplier
{
	final SettingsBinder binder;

	ReporterProblemsWindowSizeSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The value is parsed as an int and stored as the EDT problems window size.
		settings.setEdtProblemsWindowMaxSize(this.binder.parseInt(string));
	}
}
