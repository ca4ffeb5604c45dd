package io.files;

import java.security.PrivilegedAction;

/**
 * Privileged action to retrieve a specified system property.
 * 
 * 
 */
final class SystemPropertyAction implements PrivilegedAction
{
    private final String propertyName;

    /** Creates an object to retrieve a System Property.
     * 
     * @param propertyName
     *            The name of the property to be retrieved.
     */
    SystemPropertyAction(String propertyName)
    {
        this.propertyName = propertyName;
    }
    
    /**
     * @return The specified System Property.
     */
    public Object run()
    {
        // Returns null when the property is not set. A null or empty name makes System.getProperty
        // throw instead.
        return System.getProperty(propertyName);
    }
}
