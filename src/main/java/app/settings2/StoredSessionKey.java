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
		// The value goes through SettingsBinder.access$100 before being stored as the session key.
		settings.setSessionKey(SettingsBinder.access$100(this.binder, string));
	}
}
