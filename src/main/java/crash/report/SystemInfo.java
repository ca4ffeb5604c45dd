/*
 * Builds slash-separated Java and OS description strings from system properties for each report.
 */
package crash.report;

class SystemInfo {

	SystemInfo() {
	}

	/**
	 * Get the JVM vendor, version, and class version.
	 */
	String getJavaInfo() {
		try {
			StringBuffer buff = new StringBuffer();
			// The shape is version / vendor / class version; a missing property is appended as the
			// text null.
			buff.append(System.getProperty("java.version"));
			buff.append(" / ");
			buff.append(System.getProperty("java.vendor"));
			buff.append(" / ");
			buff.append(System.getProperty("java.class.version"));
			return buff.toString();
		} catch (Exception exc) {
			// Property reads can throw SecurityException; only the exception's cause, not the
			// exception itself, goes into the returned text.
			return "Exception when fetching java info - " + exc.getCause();
		}
	}

	/**
	 * Get the name, version, and architecture of the Operating System.
	 */
	String getOsInfo() {
		try {
			StringBuffer buff = new StringBuffer();
			buff.append(System.getProperty("os.name"));
			buff.append(" / ");
			buff.append(System.getProperty("os.arch"));
			buff.append(" / ");
			buff.append(System.getProperty("os.version"));
			return buff.toString();
		} catch (Exception exc) {
			return "Exception when fetching OS info - " + exc.getCause();
		}
	}

}
