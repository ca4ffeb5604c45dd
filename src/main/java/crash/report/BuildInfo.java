/*
 * Reads the manifest version and date once, when the class loads, into one shared instance.
 */
package crash.report;

import common.ManifestInfo;

public class BuildInfo {
	private String buildId;
	private String buildVersion;
	private static BuildInfo instance = new BuildInfo();

	public static BuildInfo getInstance() {
		return instance;
	}
	
	private BuildInfo() {
		ManifestInfo m = new ManifestInfo(BuildInfo.class);
		// buildId takes the version and buildVersion takes the date.
		this.buildId = m.getVersion();
		this.buildVersion = m.getDate();
	}

	public String getBuildId() {
		return buildId;
	}

	public String getBuildVersion() {
		return buildVersion;
	}

}
