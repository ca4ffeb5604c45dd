/*
 * AddonInfo variant whose hasPeriodTime returns false whatever period time is stored;
 * AddonInfo.NONE uses it.
 */
package game.rules;

import crash.report.CrashReporter;

final class DisabledAddonInfo extends AddonInfo {

	DisabledAddonInfo(CrashReporter crashReporter) {
		super(crashReporter);
	}

	@Override
	public boolean hasPeriodTime() {
		return false;
	}
}
