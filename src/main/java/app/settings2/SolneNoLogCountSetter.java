package app.settings2;

class SolneNoLogCountSetter implements SettingApplier
{
	final SettingsBinder binder;

	SolneNoLogCountSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The log file count is parsed as an int by the binder.
		settings.setSolneNoLogCount(this.binder.parseInt(string));
	}
}
