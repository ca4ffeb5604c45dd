/*
 * Factory that Logs calls to create the underlying logger for a class.
 */
package app.logging2;

public interface LoggerProvider
{
    public Logger2 createLogger(Class type);
}
