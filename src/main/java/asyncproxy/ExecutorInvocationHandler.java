package asyncproxy;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An invocation handler that delegates calls to an underlying target
 * by wrapping each call in a task and handing it to the factory's executor.
 */
class ExecutorInvocationHandler extends BlockingInvocationHandler
{

    /**
     * Keep a reference to the factory for our state.
     */
    final AsyncProxyFactory factory;


    ExecutorInvocationHandler(AsyncProxyFactory factory, Object target)
    {
        super(target);
        this.factory = factory;
    }


    /**
     * Creates an {@link InvocationTask} for this method and passes it off to the
     * {@link AsyncProxyFactory#executor}.
     */
    @Override
    protected void invokeInto(Method method, Object[] params,
                              AtomicReference returnValue, AtomicReference error)
    {
        Runnable task = new InvocationTask(this, method, params);
        // Returns without filling returnValue or error, so the proxied call returns null and any
        // error reaches only the factory callback.
        factory.executor.execute(task);
    }

}
