package app.settings2;

class RawTitle implements SettingApplier
{
	final SettingsBinder binder;

	RawTitle(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The title is stored unprocessed; StoredTitle passes it through access$100 first.
		settings.setTitle(string);
	}
}
