package app.settings2;

class DefaultTrialGameSetter implements SettingApplier
{
	final SettingsBinder binder;

	DefaultTrialGameSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The default trial game name is passed unchanged; the setter does any lookup.
		settings.setDefaultTrialGameByName(string);
	}
}
