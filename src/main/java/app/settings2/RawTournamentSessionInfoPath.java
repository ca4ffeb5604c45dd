/*
 * Copies the tournament session info path into ClientSettings exactly as it was read, with no
 * conversion.
 */
package app.settings2;

class RawTournamentSessionInfoPath implements SettingApplier
{
	final SettingsBinder binder;

	RawTournamentSessionInfoPath(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		settings.setTournamentSessionInfoPath(string);
	}
}
