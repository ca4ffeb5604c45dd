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
		// Processed via access$100; RawTournamentSessionInfoKey sets the same field from the
		// unprocessed string.
		settings.setTournamentSessionInfoKey(SettingsBinder.access$100(this.binder, string));
	}
}
