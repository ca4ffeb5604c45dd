package app.settings2;

class StoredProductName implements SettingApplier
{
	final SettingsBinder binder;

	StoredProductName(SettingsBinder object)
	{
		this.binder = object;
	}

	@Override
	public void apply(ClientSettings settings, String string)
	{
		// Stored as read; the binder has no text conversion step.
		settings.setClientCode(string);
	}
}
