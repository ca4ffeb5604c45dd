/*
 * Privileged action that sets the system property gc.disable.cv to "true" and returns null;
 * GameClient runs it through AccessController.
 */
package app.client;

import java.security.PrivilegedExceptionAction;

class DisableCertValidationAction implements PrivilegedExceptionAction
{
    final GameClient client;

    DisableCertValidationAction(GameClient client)
    {
        this.client=client;
    }

    public Object run() {
        System.setProperty("gc.disable.cv","true");
        return null;
    }
}
