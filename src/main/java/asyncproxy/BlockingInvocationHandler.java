package asyncproxy;

import app.proxy.DelegatingHandler;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An abstract super class that performs the invocation through
 * {@link #invokeInto(Method, Object[], AtomicReference, AtomicReference)} and
 * returns the value or rethrows the error that it stored.
 */
abstract class BlockingInvocationHandler extends DelegatingHandler
{

    public BlockingInvocationHandler(Object target)
    {
        super(target);
    }


    /**
     * There is nothing to be done before the invocation.
     */
    @Override
    protected void beforeInvoke(Method method, Object[] params)
    { /* no-op */ }


    /**
     * Performs the invocation by invoking the protected
     * {@link #invokeInto(Method, Object[], AtomicReference, AtomicReference)}
     * method, then throws the stored error if any, else returns the stored value.
     */
    @Override
    protected Object invokeTarget(Method method, Object[] params)
        throws Throwable
    {
        AtomicReference returnValue = new AtomicReference();
        AtomicReference error = new AtomicReference();

        // Both references are read only after invokeInto returns, so a value stored later by
        // another thread is never seen.
        invokeInto(method, params, returnValue, error);

        // A stored error wins over any stored return value and is rethrown as is.
        if (null != error.get())
        {
            throw (Throwable) error.get();
        }

        // Null when nothing was stored.
        return returnValue.get();
    }


    /**
     * Performs the invocation, storing its return value or error in the
     * supplied references.
     */
    protected abstract void invokeInto(Method method, Object[] params,
                                       AtomicReference returnValue,
                                       AtomicReference error);

}
