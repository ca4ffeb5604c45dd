/*
 * Pairs each of the eight primitive Class objects with a PrimitiveType constant in two static
 * lookup maps, filled once by the static initializer. register writes both directions in one step,
 * so each map stays the inverse of the other.
 */
package app.proxy;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/* Maps primitive classes to serializable enum constants and back. */
public class PrimitiveTypeMap
    implements Serializable
{
    private static void register(Class c, PrimitiveType type)
    {
        typeToClass.put(type, c);
        classToType.put(c, type);
    }

    private final static Map classToType = new HashMap();
    private final static Map typeToClass = new HashMap();

    static
    {
        // Byte.TYPE and the like are the primitive classes, such as byte.class, not the wrapper
        // classes.
        register(Byte.TYPE, PrimitiveType.Byte);
        register(Short.TYPE, PrimitiveType.Short);
        register(Integer.TYPE, PrimitiveType.Int);
        register(Long.TYPE, PrimitiveType.Long);
        register(Float.TYPE, PrimitiveType.Float);
        register(Double.TYPE, PrimitiveType.Double);
        register(Character.TYPE, PrimitiveType.Char);
        register(Boolean.TYPE, PrimitiveType.Boolean);
    }

}
