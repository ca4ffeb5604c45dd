package app.settings2;

class TournamentSupervisorPathSetter implements SettingApplier
{
	final SettingsBinder binder;

	TournamentSupervisorPathSetter(SettingsBinder object)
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
