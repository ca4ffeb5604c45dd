package app.settings2;

/**
 * Sets the patcher executable from the text as read.
 */
class StoredTitle implements SettingApplier
{
	final SettingsBinder binder;

	StoredTitle(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setPatcherExecutable(string);
	}
}
