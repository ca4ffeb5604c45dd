package app.settings2;

class StoredTournamentSessionInfoKey implements SettingApplier
{
	final SettingsBinder binder;

	StoredTournamentSessionInfoKey(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setTournamentSessionInfoServiceName(string);
	}
}
