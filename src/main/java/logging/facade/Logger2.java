/*
 * Logger with debug, info and error taking any object and an optional throwable, a string-only
 * warn, and a debug check.
 */
package logging.facade;

public interface Logger2 {

    public void debug(Object o);

    public void debug(Object o, Throwable t);

    public void info(Object o);

    public void info(Object o, Throwable t);

    public void error(Object o);

    public void error(Object o, Throwable t);

    public void warn(String message);

    public boolean isDebugEnabled();

}
