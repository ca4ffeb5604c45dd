package app.settings2;

class RawTalroTixSessionInfoPath implements SettingApplier
{
	final SettingsBinder binder;

	RawTalroTixSessionInfoPath(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The path is stored unprocessed; StoredTalroTixSessionInfoPath passes it through
		// access$100 first.
		settings.setTalroTixSessionInfoPath(string);
	}
}
