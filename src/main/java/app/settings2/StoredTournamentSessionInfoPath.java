package app.settings2;

class StoredTournamentSessionInfoPath implements SettingApplier
{
	final SettingsBinder binder;

	StoredTournamentSessionInfoPath(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setTournamentSessionInfoPath(string);
	}
}
