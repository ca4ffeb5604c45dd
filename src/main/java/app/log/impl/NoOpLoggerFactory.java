/*
 * Returns a new discarding logger on each call and ignores the class argument.
 */
package app.log.impl;

import logging.facade.Logger2;

public class NoOpLoggerFactory implements logging.facade.LoggerFactory {

	public Logger2 createLogger(Class clazz) {
		return new NoOpLogger();
	}

}
