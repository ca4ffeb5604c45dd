/*
 * LoggerProvider that creates a new console logger for each class it is asked for.
 */
package logging2;

import logging3.Logger2;
import logging3.LoggerProvider;

public class LoggerFactory implements LoggerProvider {
    
    public Logger2 createLogger(final Class clazz) {
        return new ConsoleLogger(clazz);
    }
}
