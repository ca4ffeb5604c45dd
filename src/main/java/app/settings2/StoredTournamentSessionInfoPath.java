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
		// The path goes through SettingsBinder.access$100; the Raw variant skips that step.
		settings.setTournamentSessionInfoPath(SettingsBinder.access$100(this.binder, string));
	}
}
