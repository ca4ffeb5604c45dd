/*
 * Lets app.logging get loggers backed by LogManager, and holds the format that joins a message and
 * a throwable.
 */
package logging3;

import java.text.Format;
import java.text.MessageFormat;

public class LoggerFactoryAdapter implements app.logging.LoggerFactory {

	static final Format messageFormat = new MessageFormat("{0} \n {1}");
	
	public app.logging.Logger2 createLogger(Class c) {
		return new LoggerAdapter(LogManager.getLogger(c));
	}

}
