/*
 * Classifies the running platform as one of five constant instances by reading os.name, and for
 * some Windows names os.version, through SystemProperties inside a privileged block. Callers
 * compare by identity, which works because detect only returns those constants. current() asks a
 * private detector and re-runs detection on every call.
 */
package app.platform;

import java.security.AccessController;
import java.security.PrivilegedActionException;

public class OperatingSystem {
		
	/**
	 * Microsoft Windows other than Vista
	 */
	public static final OperatingSystem WINDOWS = new OperatingSystem();
	
	/**
	 *  Microsoft Windows Vista
	 */
	public static final OperatingSystem WINDOWS_VISTA = new OperatingSystem();
	
	/**
	 *  Linux
	 */
	public static final OperatingSystem LINUX = new OperatingSystem();
	
	/**
	 *  Mac OS
	 */
	public static final OperatingSystem MAC = new OperatingSystem();
	
	/**
	 *  Any other operating system, or one that could not be detected
	 */
	public static final OperatingSystem UNKNOWN = new OperatingSystem();
	
	private static OperatingSystem DETECTOR = new OperatingSystem();
	
	private final SystemProperties properties;
	
	private OperatingSystem() {
		this(new SystemProperties());
	}
	
	public OperatingSystem(SystemProperties properties) {
		this.properties = properties;
	}
	
	public static boolean isCurrent(OperatingSystem system) {
		return current() == system;
	}
	
	public static OperatingSystem current() {
		return DETECTOR.detect();
	}
	
	protected OperatingSystem detect() {
		OperatingSystem result = UNKNOWN;
		String osKey = "os.name";
		String osVersionKey = "os.version";
		try {
			String os = readProperty(osKey);
			if (os.startsWith("Windows")) {
				// Example: os.name "Windows NT (unknown)" with os.version "6.1" parses to 6.1,
				// which is at least 6.0, giving WINDOWS_VISTA; with "5.1" it falls through to
				// WINDOWS.
				if (os.startsWith("Windows Vista")) 
					result = WINDOWS_VISTA; 
				// Windows revisions not expressly named are interpreted as Vista, if
				// their version identifier is at least 6.0
				else if (os.startsWith("Windows NT (unknown)") &&
						Double.parseDouble(readProperty(osVersionKey)) >= 6.0)
					result = WINDOWS_VISTA;
				else 
					result = WINDOWS;
			}
			else if (os.startsWith("Mac OS"))
				result = MAC;
			else if (os.startsWith("Linux"))
				result = LINUX;
		}
		catch (Throwable t) {
			// Any failure, such as a null os.name, an unparsable os.version or a failed privileged
			// read, is treated as an undetected platform.
			result = UNKNOWN;
		}
		return result;
	}
	
	private String readProperty(String propertyName) throws PrivilegedActionException {
		return (String)AccessController.doPrivileged(
			new PrivilegedPropertyReader(this, propertyName)
		);
	}
	
	/**
	 * Package-level access to a detector's properties for PrivilegedPropertyReader.
	 */
	static SystemProperties propertiesOf(OperatingSystem os) {
		return os.properties;
	}
}
