package app.settings2;

class StoredReplayEnabled implements SettingApplier
{
	final SettingsBinder binder;

	StoredReplayEnabled(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The result is true only if the processed value equals "true", ignoring case.
		settings.setReplayEnabled(Boolean.valueOf(SettingsBinder.access$100(this.binder, string)));
	}
}
