/*
 * Forwards every Logger2 call to a replaceable delegate, so Logs can change the underlying logger
 * without invalidating references already handed out.
 */
package app.logging2;

final class SwitchableLogger implements Logger2
{
    private Logger2 delegate;

    SwitchableLogger(Logger2 delegate)
    {
        this.delegate = delegate;
    }

    /**
     * Called by Logs.setProvider for each cached logger.
     */
    void setDelegate(Logger2 delegate)
    {
        this.delegate = delegate;
    }

    public void trace(String message)
    {
        delegate.trace(message);
    }

    public void debug(String message)
    {
        delegate.debug(message);
    }

    public void info(String message)
    {
        delegate.info(message);
    }

    public void error(String message, Throwable throwable)
    {
        delegate.error(message, throwable);
    }

    public void warn(String message)
    {
        delegate.warn(message);
    }

    public boolean isEnabled()
    {
        return delegate.isEnabled();
    }
}
