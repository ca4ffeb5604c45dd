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
		// The session id goes through SettingsBinder.access$100 before being stored.
		settings.setSessionId(SettingsBinder.access$100(this.binder, string));
	}
}
