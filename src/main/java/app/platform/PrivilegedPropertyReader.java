package app.platform;

import java.security.PrivilegedExceptionAction;

/**
 * Reads a system property of an {@link OperatingSystem} inside a privileged block.
 */
class PrivilegedPropertyReader implements PrivilegedExceptionAction {
	private final OperatingSystem detector;
	private final String propertyName;
	
	PrivilegedPropertyReader(OperatingSystem detector, String propertyName) {
		this.detector = detector;
		this.propertyName = propertyName;
	}
	
	/**
	 * @see java.security.PrivilegedExceptionAction#run()
	 */
	public Object run() {
		// Runs inside doPrivileged, so the read is checked against this code's permissions rather
		// than its callers'.
		return OperatingSystem.propertiesOf(detector).getProperty(propertyName);
	}
}
