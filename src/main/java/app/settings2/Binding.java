/*
 * Pairs one config key with a SettingApplier; resolve reads that key from the store's config and
 * passes any value found to the applier.
 */
package app.settings2;

class Binding
{
	private String key;
	private SettingApplier handler;
	final SettingsBinder store;

	Binding(SettingsBinder store, String key, SettingApplier handler)
	{
		this.store = store;
		this.key = key;
		this.handler = handler;
	}

	void resolve(ClientSettings settings)
	{
		String value = this.store.config.valueAt(this.key);
		// A null lookup means the key is unset, so the settings keep their prior value.
		if (value != null)
		{
			this.handler.apply(settings, value);
		}
	}
}
