/*
 * Compares the java.version property, parsed as a Version, against a required release version.
 */
package app.platform;

public class VersionCheck {
	
	SystemProperties sp;
	
	public VersionCheck(SystemProperties sp) {
		this.sp = sp;
	}
	
	public VersionCheck() {
		this(new SystemProperties());
	}
	
	public boolean isJavaAtLeast(int major, int minor, int patch) {
		return isJavaAtLeast(major, minor, patch, 0);
	}
	
	public boolean isJavaAtLeast(int major, int minor, int patch, int buildNo) {
		int[] version = { major, minor, patch, buildNo };
		return checkJavaVersion(version);
	}
	
	/**
	 * The target is built as a release, so "1.4.2-beta" (non-release, same numbers) fails a 1.4.2
	 * check while "1.4.2_05" (build 5) passes.
	 */
	private boolean checkJavaVersion(int[] version) {
		Version currentVersion = new Version(sp.getProperty("java.version"));
		Version testAgainst = new Version(version[0], version[1], version[2], version[3], true);
		
		return currentVersion.isAtLeast(testAgainst);
	}
}
