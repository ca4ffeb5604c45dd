package app.settings2;

class PlayerNotesServerSideSetter implements SettingApplier
{
	final SettingsBinder binder;

	PlayerNotesServerSideSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Server-side notes are enabled only when the processed value reads "true", ignoring case.
		settings.setPlayerNotesServerSideEnabled(Boolean.valueOf(this.binder.parseBoolean(string)));
	}
}
