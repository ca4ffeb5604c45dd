package app.settings2;

class BrandCurrencySetter implements SettingApplier {
	final SettingsBinder owner;
	BrandCurrencySetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		// Case-insensitive; a null value throws here, before any check runs.
		value = value.toUpperCase();
		// Any value other than USD or EUR leaves the brand currency unchanged.
		if ("USD".equals(value) || "EUR".equals(value)) {
			settings.setBrandCurrency(value);
		}
	}
}
