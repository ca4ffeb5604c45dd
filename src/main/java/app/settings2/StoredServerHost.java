package app.settings2;

class StoredServerHost implements SettingApplier
{
	final SettingsBinder binder;

	StoredServerHost(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setServerHost(string);
	}
}
