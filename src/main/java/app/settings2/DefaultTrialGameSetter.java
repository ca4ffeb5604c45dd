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
		// The game type name is passed unchanged; the setter does any lookup.
		settings.setGameTypeByName(string);
	}
}
