/*
 * Checked exception whose package-private constructors let only app.client4 code, such as
 * ClientFactory, create one.
 */
package app.client4;

public class ClientException extends Exception {

	ClientException(Throwable cause) {
		super(cause);
	}

	ClientException(String msg) {
		super(msg);
	}

	ClientException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
