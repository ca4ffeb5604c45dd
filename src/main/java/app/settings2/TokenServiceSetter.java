package app.settings2;

class TokenServiceSetter implements SettingApplier
{
	final SettingsBinder binder;

	TokenServiceSetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The token service is stored exactly as read, with no processing by the binder.
		settings.setTokenService(string);
	}
}
