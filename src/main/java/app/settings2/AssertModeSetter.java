/*
 * Maps three exact, case-sensitive text values onto ErrorPolicy assert modes in the settings.
 */
package app.settings2;

import common.ErrorPolicy;

class AssertModeSetter implements SettingApplier {
	final SettingsBinder owner;
	AssertModeSetter( SettingsBinder owner ) {
		this.owner = owner;
	}

	public void apply( ClientSettings settings, String value ) {
		// Any other text, including "Ignore", leaves the assert mode unchanged; a null value
		// throws NullPointerException here.
		if (value.equals("ignore")) {
			settings.setAssertMode( ErrorPolicy.IGNORE );
		}
		else if (value.equals( "onlyReport" )) {
			settings.setAssertMode( ErrorPolicy.ONLY_REPORT );
		}
		else if (value.equals( "throwException" )) {
			settings.setAssertMode( ErrorPolicy.THROW_EXCEPTION );
		}
	}
}
