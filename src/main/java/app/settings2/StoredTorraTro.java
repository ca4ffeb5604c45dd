package app.settings2;

class StoredTorraTro implements SettingApplier
{
	final SettingsBinder binder;

	StoredTorraTro(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Any value other than "true", ignoring case, disables quick seat.
		settings.setTorraTro(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
