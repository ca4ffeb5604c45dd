package app.settings2;

class StoredSessionId implements SettingApplier
{
	final SettingsBinder binder;

	StoredSessionId(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setUsername(string);
	}
}
