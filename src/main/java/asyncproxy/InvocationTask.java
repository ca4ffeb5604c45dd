/*
 * Runs one proxied method call on the handler's target, then passes the return value or any thrown
 * error to the factory's callback rather than returning it.
 */
package asyncproxy;

import app.proxy.MethodInvoker;

import java.lang.reflect.Method;

/**
 * A wrapper class for performing a method invocation on a specified target
 * object.
 */
class InvocationTask implements Runnable
{

    final Method method;
    final Object[] args;

    final ExecutorInvocationHandler handler;


    InvocationTask(ExecutorInvocationHandler handler,
                   Method method, Object[] args)
    {
        this.handler = handler;
        this.method = method;
        this.args = args;
    }


    public void run()
    {
        try
        {
            Object returnValue = MethodInvoker.invokeMethod(
                handler.getTarget(), method, args);

            handler.factory.callback.onResult(method, returnValue);
        }
        catch (Throwable ex)
        {
            handler.factory.callback.onError(ex);
        }
    }

}
