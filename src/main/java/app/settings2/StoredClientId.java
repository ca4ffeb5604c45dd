package app.settings2;

class StoredClientId implements SettingApplier
{
	final SettingsBinder binder;

	StoredClientId(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setClientId(string);
	}
}
