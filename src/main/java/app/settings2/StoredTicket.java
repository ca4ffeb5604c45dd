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
		// The ticket goes through SettingsBinder.access$100 before being stored.
		settings.setTicket(SettingsBinder.access$100(this.binder, string));
	}
}
