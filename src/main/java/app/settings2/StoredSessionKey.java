package app.settings2;

class StoredSessionKey implements SettingApplier
{
	final SettingsBinder binder;

	StoredSessionKey(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setPassword(string);
	}
}
