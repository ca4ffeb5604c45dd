package app.settings2;

class LookedMinBet implements SettingApplier
{
	final SettingsBinder binder;

	LookedMinBet(SettingsBinder object)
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
