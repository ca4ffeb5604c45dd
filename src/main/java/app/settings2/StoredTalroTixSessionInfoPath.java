package app.settings2;

class StoredTalroTixSessionInfoPath implements SettingApplier
{
	final SettingsBinder binder;

	StoredTalroTixSessionInfoPath(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Processed via access$100; RawTalroTixSessionInfoPath sets the same field from the
		// unprocessed string.
		settings.setTalroTixSessionInfoPath(SettingsBinder.access$100(this.binder, string));
	}
}
