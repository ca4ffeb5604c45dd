/*
 * Reads one system property as a privileged action; the result is null when the property is unset.
 */
package app.sysinfo;

import java.security.PrivilegedExceptionAction;

final class PropertyReadAction implements PrivilegedExceptionAction {

    private final String name;

    PropertyReadAction(String name) {
        this.name = name;
    }

    public Object run() {
        return System.getProperty(name);
    }
}
