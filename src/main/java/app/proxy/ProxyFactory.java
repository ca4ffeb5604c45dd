package app.proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.LinkedList;
import java.util.List;

/**
 * Creates proxy objects.
 */
public class ProxyFactory
{

    static Class[] getAllInterfaces(Class c)
    {
        List l = new LinkedList();
        collectInterfaces(c, l);
        Class[] proto = new Class[l.size()];
        l.toArray(proto);
        return proto;
    }

    /**
     * Walks the superclass chain, adding only the interfaces each class declares directly, in that
     * order, each interface once (a proxy class may not name an interface twice).
     */
    private static void collectInterfaces(Class c, List l)
    {
        Class[] directInterfaces = c.getInterfaces();
        for (int i = 0; i < directInterfaces.length; ++i)
        {
            if (!l.contains(directInterfaces[i]))
            {
                l.add(directInterfaces[i]);
            }
        }
        Class superClass = c.getSuperclass();
        if (superClass != null)
        {
            collectInterfaces(superClass, l);
        }
    }

    /**
     * The proxy implements interfaces only, so casting it to the target's class fails.
     */
    public static Object createProxy(Object target, InvocationHandler h)
    {
        return Proxy.newProxyInstance(target.getClass().
            getClassLoader(), getAllInterfaces(target.getClass()), h);
    }

}
