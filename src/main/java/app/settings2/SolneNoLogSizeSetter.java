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
		// The maximum bet is parsed as an int by the binder.
		settings.setMaxBet(this.binder.parseInt(string));
	}
}
