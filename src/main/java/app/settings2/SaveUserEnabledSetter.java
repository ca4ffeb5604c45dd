package app.settings2;

class SaveUserEnabledSetter implements SettingApplier
{
	final SettingsBinder binder;

	SaveUserEnabledSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Any value other than "true", ignoring case, disables saving the user name.
		settings.setSaveUserEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
