package app.settings2;

class GlobalLobbyChatSetter implements SettingApplier
{
	final SettingsBinder binder;

	GlobalLobbyChatSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The global lobby chat is enabled only when the processed value reads "true", ignoring case.
		settings.setGlobalLobbyChatEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
