/*
 * Records one reflective call, a Method and its argument array, so it can be replayed later on a
 * target through MethodInvoker. The array is stored as given.
 */
package app.proxy;

import java.io.Serializable;
import java.lang.reflect.Method;

public class MethodCall
	implements Serializable
{

    private final Method m;
    private final Object[] args;

    public MethodCall(Method m, Object[] args)
    {
        this.m = m;
        this.args = args;
    }

    public Object invoke(Object target)
    {
        return MethodInvoker.invokeMethod(target, m, args);
    }

    public Class getDeclaringClass()
    {
        return m.getDeclaringClass();
    }

    public Object[] getArguments()
    {
        return args;
    }

}
