package app.settings2;

class RawTournamentSessionInfoKey implements SettingApplier
{
	final SettingsBinder binder;

	RawTournamentSessionInfoKey(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The key is stored unprocessed; the Stored variant passes it through access$100 first.
		settings.setTournamentSessionInfoKey(string);
	}
}
