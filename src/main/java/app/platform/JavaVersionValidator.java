/*
 * Throws an ErrorCodeException carrying ERJV from requireJavaVersion when the java.version read
 * through the given SystemProperties is below release 1.4.2.
 */
package app.platform;

import app.process.ErrorCode;
import app.process.ErrorCodeException;

public class JavaVersionValidator {

	private SystemProperties properties;
	
	public JavaVersionValidator(SystemProperties sp) {
		this.properties = sp;
	}
	
	public void requireJavaVersion() throws ErrorCodeException {
		if (!new VersionCheck(properties).isJavaAtLeast(1, 4, 2)) {
			throw new ErrorCodeException(ErrorCode.ERJV);
		}
	}
}
