/*
 * Creates the logger that LogManager wraps for a given class.
 */
package logging3;

public interface LoggerProvider {
	
	Logger2 createLogger(Class c);

}
