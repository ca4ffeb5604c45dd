/*
 * Logging contract of this package, implemented by SwitchableLogger and produced by LoggerProvider
 * implementations.
 */
package app.logging2;

public interface Logger2
{

    void trace(String message);
    void debug(String message);
    void info(String message);
    void error(String message, Throwable throwable);
    void warn(String message);
    boolean isEnabled();

}
