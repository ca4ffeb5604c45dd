package app.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Provides a way to invoke a method in a specific object using the reflection API.
 */
public class MethodInvoker
{

    public static Object invokeMethod(Object target, Method m, Object[] args)
    {
        try
        {
            try
            {
                return m.invoke(target, args);
            }
            catch (InvocationTargetException ex)
            {
                // Unwrapped, so callers see the target's own exception.
                throw ex.getTargetException();
            }

        }
        catch (Throwable ex)
        {
            throw rethrowUnchecked(ex);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t)
        throws T
    {
        // The unchecked cast is erased, so checked exceptions leave without being declared. The
        // RuntimeException return type only lets callers write throw.
        throw (T) t;
    }

}
