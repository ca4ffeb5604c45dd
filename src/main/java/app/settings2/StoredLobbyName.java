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
		// Stored as read; the binder has no text conversion step.
		settings.setLobbyName(string);
	}
}
