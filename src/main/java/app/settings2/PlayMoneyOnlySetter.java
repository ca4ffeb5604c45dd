/*
 * Sets the play-money-only flag through the binder's parseBoolean, so only "true" in any case
 * turns it on.
 */
package app.settings2;

class PlayMoneyOnlySetter implements SettingApplier {
	final SettingsBinder owner;
	PlayMoneyOnlySetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		settings.setPlayMoneyOnly(owner.parseBoolean(value));
	}
}
