package logging4;

/**
 * Implemented by classes wishing to provide system logging.
 *
 */
public interface Logger2
{
    void trace(Object msg);

    void debug(Object msg);

    void info(Object msg);

    /**
     * Only trace, debug and info have overloads taking a Throwable; warn has none.
     */
    void trace(Object msg, Throwable error);

    void warn(Object msg);

    void debug(Object msg, Throwable error);

    void info(Object msg, Throwable error);

    /**
     * @return a <code>boolean</code> true if logging is enabled, false otherwise.
     */
    boolean isEnabled();
}
