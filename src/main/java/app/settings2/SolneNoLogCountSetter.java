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
		// The minimum bet is parsed as an int by the binder.
		settings.setMinBet(this.binder.parseInt(string));
	}
}
