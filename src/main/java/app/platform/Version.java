package app.platform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Ordering uses major, minor, patch, build, then the release flag. A release outranks a
 * non-release with equal numbers.
 */
public class Version {

	private int major = 0;
	private int minor = 0;
	private int patch = 0;
	private int build = 0;
	private boolean release = true;
	private String suffix = "";

	public Version() {}
	
	/**
	 * Parses a version string
	 * @param versionString A string in the format 
	 * <code>&lt;major&gt;.&lt;minor&gt;[.&lt;patch&gt;][_&lt;build&gt;][-&lt;suffix&gt;]</code>.
	 * Zeroes are assumed in omitted fields; a suffix marks a non-release version
	 */
	public Version(String versionString) {
		// find() is unanchored and takes the first match. "1.4.2_08" gives 1, 4, 2, build 8,
		// release. "1.6.0-ea" gives suffix "ea", non-release.
		Matcher matcher = Pattern.compile(
			"((?:(?:\\d+\\.)+)(?:\\d+))(?:_(\\d+))?(?:-(.*))?").matcher(versionString);
		// With no match, such as "9", every field keeps its default: 0.0.0_0, release, empty
		// suffix.
		if (matcher.find()) {
			String v = matcher.group(1);
			if (v != null) {
				// this value shouldn't be null, its part of the outer group, 
				// and the (major.minor) parts are mandatory!.. 
				List versionNums = new ArrayList(Arrays.asList(v.split("\\.")));
				while (versionNums.size() < 3) {
					versionNums.add("0");
				}
				
				this.major = parseOrZero((String)versionNums.get(0));
				this.minor = parseOrZero((String)versionNums.get(1));
				this.patch = parseOrZero((String)versionNums.get(2));
			}
			
			String buildStr = matcher.group(2);
			if (buildStr != null) {
				this.build = parseOrZero(buildStr);
			}
			
			// Any text after the hyphen, even an empty string, marks the version as non-release.
			String suffix = matcher.group(3);
			if (suffix != null) {
				this.suffix = suffix;
				this.release = false;
			}
		}
		
	}
	
	public Version(int major, int minor, int patch, int build, boolean isRelease) {
		this.major = major;
		this.minor = minor;
		this.patch = patch;
		this.build = build;
		this.release = isRelease;
	}
		
	/**
	 * Values outside int range fall back to 0 rather than throwing.
	 */
	private static int parseOrZero(String intStr) {
		int result;
		try {
			result = Integer.parseInt(intStr);
		}
		catch (NumberFormatException e) {
			result = 0;
		}
		return result;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}

	public int getPatch() {
		return patch;
	}
	
	public int getBuild() {
		return build;
	}
	
	public boolean getRelease() {
		return release;
	}

	public boolean equals(Object thatObject) {
		if (this == thatObject) 
			return true;
		if (thatObject == null || getClass() != thatObject.getClass()) 
			return false;
		
		Version that = (Version)thatObject;
		// The suffix text is not compared, so "1.0-a" equals "1.0-b".
		return this.compareTo(that) == 0;
	}
	
	public boolean isAtLeast(Version test) {
		int comparisonResult = this.compareTo(test);
		return comparisonResult >= 0;
	}
	
	/**
	 * Compares this version to a specified one.
	 * 
	 * @param version The version to compare to
	 * @return A negative integer 0 or a positive integer,
	 * if this version is less than, equal to or greater than version
	 */
	public int compareTo(Version version) {
		if (this.getMajor() > version.getMajor())
			return 1;
		else if (this.getMajor() < version.getMajor())
			return -1;
		
		if (this.getMinor() > version.getMinor())
			return 1;
		else if (this.getMinor() < version.getMinor())
			return -1;
		
		if (this.getPatch() > version.getPatch())
			return 1;
		else if (this.getPatch() < version.getPatch())
			return -1;
		
//		build number or release flag a secondary to the rest of the version (like service packs)
//		so they are only useful on a version with all other fields equal
		if (this.getBuild() > version.getBuild())
			return 1;
		else if (this.getBuild() < version.getBuild())
			return -1;
		
		// Example: 1.4.2 is greater than 1.4.2-beta, and 1.4.2_01 is greater than 1.4.2.
		if (this.getRelease() && !version.getRelease())
			return 1;
		else if (!this.getRelease() && version.getRelease())
			return -1;

		return 0;
	}
}
