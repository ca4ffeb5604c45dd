/*
 * Hands out one DelegatingLogger per class, cached in a static map and guarded by the class lock.
 * The provider defaults to LoggerFactory on the first request, and setProvider rebuilds each
 * cached logger's delegate so callers holding earlier loggers switch over too.
 */
package logging3;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import logging2.LoggerFactory;

public class LogManager {
	
	private static LoggerProvider provider;
	private static final Map loggers = new HashMap();

	public static synchronized Logger2 getLogger(Class c) {
		Logger2 logger = (Logger2) loggers.get(c);
		if (logger == null) {
			if (provider == null)
				provider = new LoggerFactory();
			logger = new DelegatingLogger(provider.createLogger(c));
			loggers.put(c, logger);
		}
		return logger;
	}
	
	public static synchronized void setProvider(LoggerProvider newProvider) {
		if (newProvider != null) {
			provider = newProvider;
			for (Iterator i = loggers.keySet().iterator(); i.hasNext();) {
				Class c = (Class) i.next();
				// Every cached value is a DelegatingLogger, so the cast holds and each logger
				// keeps its identity while its delegate changes.
				DelegatingLogger logger = (DelegatingLogger) loggers.get(c); 
				logger.setDelegate(provider.createLogger(c));
			}
		}
	}

}
