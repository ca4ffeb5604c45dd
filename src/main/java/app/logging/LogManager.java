package app.logging;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import logging.ConsoleLoggerFactory;

/**
 * A log factory class, that creates and returns Loggers to clients.
 * This class maintains the mappings between clients and their loggers.
 */
public class LogManager {
	//holds mapping between Classes and their Loggers;
	private static final Map loggers = new HashMap();
	//the LoggerFactory currently used to create loggers
	private static LoggerFactory factory = null;

	/**
	 * Factory method for getting Logger associated with some client.
	 */
	public static synchronized Logger2 getLogger(Class clazz) {
		// Loggers are cached per class, so later calls for the same class return the same
		// DelegatingLogger.
		Logger2 logger = (Logger2)loggers.get(clazz);
		if (logger == null) {
			//fall back to the default factory;
			if (factory == null)
				factory = new ConsoleLoggerFactory();
			// The wrapper lets setLoggerFactory swap the underlying logger without clients
			// fetching a new one.
			logger = new DelegatingLogger(factory.createLogger(clazz));
			loggers.put(clazz, logger);
		}
		return logger;
	}
	
	/**
	 * Sets the LoggerFactory for all clients.
	 */
	public static synchronized void setLoggerFactory(LoggerFactory f) {
		// A null factory is ignored and the current one is kept.
		if (f != null) {
			factory = f;
			// Every cached logger is repointed at a logger from the new factory, and later loggers
			// use it too.
			for (Iterator i = loggers.keySet().iterator(); i.hasNext(); ) {
				Class clazz = (Class)i.next();
				DelegatingLogger logger = (DelegatingLogger)loggers.get(clazz);
				logger.setDelegate(factory.createLogger(clazz));
			}
		}
	}
}
