package app.settings2;

class TournamentCacheSizeSetter implements SettingApplier
{
	final SettingsBinder binder;

	TournamentCacheSizeSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The tournament subscription cache size is parsed as an int by the binder.
		settings.setTournamentCacheSize(this.binder.parseInt(string));
	}
}
