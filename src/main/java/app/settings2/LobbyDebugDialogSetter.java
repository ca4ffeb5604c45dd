package app.settings2;

class LobbyDebugDialogSetter implements SettingApplier
{
	final SettingsBinder binder;

	LobbyDebugDialogSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The lobby debug dialog is enabled only when the processed value reads "true", ignoring case.
		settings.setLobbyDebugDialogEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
