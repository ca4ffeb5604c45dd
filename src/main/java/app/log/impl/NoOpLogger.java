/*
 * A Logger2 that discards every message and cause it is given. It reports debug as disabled so
 * that callers can skip building debug output.
 */
package app.log.impl;

import logging.facade.Logger2;

final class NoOpLogger implements Logger2 {

	public void debug(Object message) {
		
	}

	public void debug(Object message, Throwable cause) {
		
	}

	public void info(Object message) {
		
	}

	public void info(Object message, Throwable cause) {
		
	}

	public void error(Object message) {
		
	}

	public void error(Object message, Throwable cause) {
		
	}

	public void warn(String message) {
		
	}

	/**
	 * Returns false so that any check on debug logging always takes the quiet path.
	 */
	public boolean isDebugEnabled() {
		return false;
	}

}
