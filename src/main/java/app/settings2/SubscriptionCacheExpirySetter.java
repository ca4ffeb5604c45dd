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
		// The subscription cache expiry is parsed as a long in milliseconds by the binder.
		settings.setSubscriptionCacheExpiryMs(this.binder.parseLong(string));
	}
}
