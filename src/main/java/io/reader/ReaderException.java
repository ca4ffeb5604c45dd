/*
 * Exception for ValueSource reads; its constructors take nothing, a cause, or a message.
 */
package io.reader;

import app.error3.SkinException;

public class ReaderException extends SkinException {

	public ReaderException() {
	}
	
	public ReaderException(Throwable throwable) {
		super(throwable);
	}
	
	public ReaderException(String msg) {
		super(msg);
	}
}
