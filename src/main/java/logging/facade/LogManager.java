/*
 * Hands out one cached Logger2 per class, built by a replaceable LoggerFactory that starts as a
 * no-op one; both methods lock on the class.
 */
package logging.facade;

import java.util.HashMap;
import java.util.Map;

public class LogManager {

    private static LoggerFactory factory = new app.log.impl.NoOpLoggerFactory();
    private static final Map cache = new HashMap();

    public static synchronized void setFactory(LoggerFactory f) {
        if (f != null) {
            // Clearing first stops loggers from the old factory being returned after the swap; a
            // null factory is ignored and changes nothing.
            cache.clear();
            factory = f;
        }
    }

    public static synchronized Logger2 getLogger(Class cls) {
        Logger2 logger = (Logger2) cache.get(cls);

        if (logger == null) {
            logger = factory.createLogger(cls);
            cache.put(cls, logger);
        }

        return logger;
    }

}
