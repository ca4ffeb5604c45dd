/*
 * Base for dynamic proxy handlers that forward calls to one fixed target. hashCode and equals are
 * answered from the proxy's own identity. toString and the other Object-declared methods go
 * straight to the target. Every other call first runs the beforeInvoke hook and then goes to the
 * target through MethodInvoker, which rethrows the target's own exception unwrapped.
 */
package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Base implementation of InvocationHandler interface.
 */
public abstract class DelegatingHandler
    implements InvocationHandler
{

    private final Object target;
    private Method hashCodeMethod, equalsMethod;

    protected DelegatingHandler(Object target)
    {
        assert target != null;
        this.target = target;
        try
        {
            // Looked up once per handler so that handleObjectMethod can compare the incoming
            // Method against them.
            hashCodeMethod = Object.class.getMethod("hashCode");
            equalsMethod = Object.class.getMethod("equals",
                                                  new Class[] { Object.class });
        }
        catch (NoSuchMethodException ex)
        {
            assert false;
        }

    }

    public Object getTarget()
    {
        return target;
    }

    protected abstract void beforeInvoke(Method m, Object[] args);

    public Object invoke(Object proxy, Method m, Object[] args)
        throws Throwable
    {
        if (m.getDeclaringClass() == Object.class)
        {
            return handleObjectMethod(proxy, m, args);
        }
        beforeInvoke(m, args);
        return invokeTarget(m, args);
    }

    protected Object invokeTarget(Method m, Object[] args)
        throws Throwable
    {
        return MethodInvoker.invokeMethod(target, m, args);
    }

    private Object handleObjectMethod(Object proxy, Method m, Object[] args)
    {
        if (m.equals(hashCodeMethod))
        {
            // Identity hash and reference equality keep hashCode and equals consistent for the
            // proxy without calling the target.
            return Integer.valueOf(System.identityHashCode(proxy));
        }
        if (m.equals(equalsMethod))
        {
            return (proxy == args[0]) ? Boolean.TRUE : Boolean.FALSE;
        }
        return MethodInvoker.invokeMethod(target, m, args);
    }

}
