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
		// Guest login is on only when the processed value reads "true", ignoring case.
		settings.setGuestLogin(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
