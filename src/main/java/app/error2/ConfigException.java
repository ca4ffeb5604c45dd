/*
 * AppException subtype built from a message alone, with no cause attached.
 */
package app.error2;

public class ConfigException extends AppException {

	public ConfigException(String msg) {
		super(msg);
	}

}
