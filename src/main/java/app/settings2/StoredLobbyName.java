package app.settings2;

class StoredLobbyName implements SettingApplier
{
	final SettingsBinder binder;

	StoredLobbyName(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The lobby name goes through SettingsBinder.access$100 before being stored.
		settings.setLobbyName(SettingsBinder.access$100(this.binder, string));
	}
}
