package asyncproxy;

import app.proxy.Mapper;
import app.proxy.ProxyFactory;

/**
 * A factory that describes a strategy for creating a proxy FIFO:
 * only the ordering of invoked methods is guaranteed, but any return values
 * must be obtained asynchronously.
 * <p>
 * For obtaining the return value, an implementor can use a
 * {@link ResultCallback}.
 *
 */
public class AsyncProxyFactory implements Mapper
{

    /**
     * The executor implementation behind this factory.
     */
    final TaskExecutor executor;

    /**
     * Our callback for event receiving.
     */
    final ResultCallback callback;


    public AsyncProxyFactory(TaskExecutor executor)
    {
        // Without a callback, results and errors of the proxied calls are dropped.
        this(executor, new NoOpResultCallback());
    }


    public AsyncProxyFactory(TaskExecutor executor, ResultCallback callback)
    {
        this.executor = executor;
        this.callback = callback;
    }


    /**
     * Creates a new proxy instance.
     */
    public Object apply(Object source)
    {
        // Each proxy gets its own handler, but all of them share this factory's executor and
        // callback.
        return ProxyFactory.createProxy(
            source, new ExecutorInvocationHandler(this, source));
    }

}
