package app.settings2;

class SolneNoLogSizeSetter implements SettingApplier
{
	final SettingsBinder binder;

	SolneNoLogSizeSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The log file size is parsed as an int by the binder.
		settings.setSolneNoLogSize(this.binder.parseInt(string));
	}
}
