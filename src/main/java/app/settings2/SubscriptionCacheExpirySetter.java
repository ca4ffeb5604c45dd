package app.settings2;

class SubscriptionCacheExpirySetter implements SettingApplier
{
	final SettingsBinder binder;

	SubscriptionCacheExpirySetter(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// The login timeout is parsed as a long in milliseconds by the binder.
		settings.setLoginTimeoutMs(this.binder.parseLong(string));
	}
}
