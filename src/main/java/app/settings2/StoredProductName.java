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
		// The product name goes through SettingsBinder.access$100 before being stored.
		settings.setProductName(SettingsBinder.access$100(this.binder, string));
	}
}
