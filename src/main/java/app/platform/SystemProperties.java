/*
 * Delegates property lookups to System.getProperty; subclasses may override getProperty.
 */
package app.platform;

public class SystemProperties {
	public String getProperty(String propName) {
		return System.getProperty(propName);
	}
	
}
