package app.settings2;

class LookedRebuyLimit implements SettingApplier
{
	final SettingsBinder binder;

	LookedRebuyLimit(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The rebuy limit is parsed as an int by the binder.
		settings.setRebuyLimit(this.binder.parseInt(string));
	}
}
