/*
 * RebuyInfo variant whose hasRebuysLeft returns false whatever state it holds.
 */
package game.rules;

import crash.report.CrashReporter;

final class DisabledOrderInfo extends RebuyInfo {

	DisabledOrderInfo(CrashReporter crashReporter) {
		super(crashReporter);
	}

	@Override
	public boolean hasRebuysLeft() {
		return false;
	}

}
