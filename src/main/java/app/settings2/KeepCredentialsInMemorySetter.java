/*
 * Applies the keep-credentials-in-memory setting: the binder's boolean reading of the text is
 * boxed and stored on the client settings.
 */
package app.settings2;

class KeepCredentialsInMemorySetter implements SettingApplier
{
	final SettingsBinder binder;

	KeepCredentialsInMemorySetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setKeepCredentialsInMemory(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
