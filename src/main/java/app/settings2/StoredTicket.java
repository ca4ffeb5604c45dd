package app.settings2;

class StoredTicket implements SettingApplier
{
	final SettingsBinder binder;

	StoredTicket(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setToken(string);
	}
}
