package app.settings2;

class StoredAuthType implements SettingApplier
{
	final SettingsBinder binder;

	StoredAuthType(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setLoginMode(string);
	}
}
