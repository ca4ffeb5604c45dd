/*
 * Builds a ChannelCallback by loading an implementation class by name at run time and calling its
 * static create method, so this module has no compile-time link to that class. Both methods look
 * the class up again on every call; they differ only in which create overload they select and
 * which arguments they pass.
 */
package app.channel;

import app.executor2.Executor2;
import app.logging.LoggerFactory;
import app.session.SessionListener;
import com.melvanix.gfp.client.GfpClient;

import java.lang.reflect.Method;

public class ApplicationProxyFactory
{
    public static ChannelCallback createProxy(GfpClient client, ChannelKey callKey,
                                              LoggerFactory loggerFactory)
    {
        try
        {
            Class type = Class.forName("com.melvanix.addon.client.impl.ApplicationProxy");
            // The parameter types must match a public create overload exactly, in this order, or
            // getMethod fails.
            Method method = type.getMethod("create",
                                           GfpClient.class, ChannelKey.class, LoggerFactory.class);
            // The null receiver works only because create is static; the returned object must
            // implement ChannelCallback, or the cast fails inside the try.
            return (ChannelCallback) method.invoke(null, client, callKey, loggerFactory);
        }
        catch (Throwable e)
        {
            // Every failure ends up as an unchecked RuntimeException carrying the cause: a missing
            // class, a missing overload, or create itself throwing (which invoke wraps).
            throw new RuntimeException(e);
        }
    }

    /**
     * @param client            the client.
     * @param callKey           the callkey.
     * @param executor          the executor.
     * @param timer             the timer.
     * @param loggerFactory     the logger.
     *
     * @return the callback.
     */
    public static ChannelCallback createProxyWithOptions(
        GfpClient client,
        ChannelKey callKey,
        Executor2 executor,
        SessionListener timer,
        LoggerFactory loggerFactory)
    {
        try
        {
            Class c = Class.forName("com.melvanix.addon.client.impl.ApplicationProxy");
            Method m = c.getMethod("create",
                    GfpClient.class,
                    ChannelKey.class,
                    Executor2.class,
                    SessionListener.class,
                    LoggerFactory.class);
            return (ChannelCallback) m.invoke(null, client, callKey, executor, timer,
                    loggerFactory);
        }
        catch (Throwable e)
        {
            throw new RuntimeException(e);
        }
    }
}
