/*
 * Builds the Logger2 for a given class; LogManager caches each result.
 */
package logging.facade;

public interface LoggerFactory {

    public Logger2 createLogger(Class cls);

}
