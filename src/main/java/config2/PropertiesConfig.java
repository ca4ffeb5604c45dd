package config2;

import app.log.Logger2;

import common.NumberedValueReader;

import java.io.FileInputStream;
import java.util.Properties;

/**
 * Read values from properties file, falling back to system properties.
 * Returns null if there is no such property defined
 * */

public class PropertiesConfig extends NumberedValueReader {
	
	private Properties properties = new Properties();

	/**
	 * A missing or unreadable file is only logged. Every lookup then comes from system properties
	 * alone.
	 */
	public PropertiesConfig(String fileName) {
		FileInputStream input = null;
		try {
			input = new FileInputStream(fileName);
			properties.load(input);
		}
		catch (Exception e) {
			Logger2.getInstance().warn("Could not find config file " + fileName);
		}
		finally {
			util.IOUtil.closeQuietly(input);
		}
	}

	@Override
	public String valueAt(String key) {
		// A file entry wins over a system property with the same key.
		String property = properties.getProperty(key);
		if (property == null) {
			property = System.getProperty(key);
		}
		
        return property;
    }

}
