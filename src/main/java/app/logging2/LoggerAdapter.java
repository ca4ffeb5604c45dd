/*
 * Adapts app.logging.Logger2 calls onto this package's Logger2, shifting each level one step down:
 * debug goes to trace, info to debug, warn to info, and error to warn.
 */
package app.logging2;

final class LoggerAdapter implements app.logging.Logger2
{
    private final Logger2 delegate;

    LoggerAdapter(Logger2 delegate)
    {
        this.delegate = delegate;
    }

    public void debug(Object message)
    {
        delegate.trace(String.valueOf(message));
    }

    public void info(Object message)
    {
        delegate.debug(String.valueOf(message));
    }

    public void warn(Object message)
    {
        delegate.info(String.valueOf(message));
    }

    public void debug(Object message, Throwable throwable)
    {
        // Message and throwable are merged through the shared "{0} \n {1}" format into one string,
        // because trace takes only a string.
        delegate.trace(LogFactory.messageFormat.format(new Object[] {message, throwable}));
    }

    public void error(Object message)
    {
        delegate.warn(String.valueOf(message));
    }

    public void info(Object message, Throwable throwable)
    {
        delegate.debug(LogFactory.messageFormat.format(new Object[] {message, throwable}));
    }

    public boolean isDebugEnabled()
    {
       // Reports the delegate's single isEnabled flag, whatever level that flag covers.
       return delegate.isEnabled();
    }


}
