package app.settings2;

class TournamentSupervisorNameSetter implements SettingApplier
{
	final SettingsBinder binder;

	TournamentSupervisorNameSetter(SettingsBinder object)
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
