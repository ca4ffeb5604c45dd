/*
 * Privileged action that returns the java.io.tmpdir property; GameClient uses it to find the temp
 * files it deletes.
 */
package app.client;

import java.security.PrivilegedExceptionAction;

class TempDirAction implements PrivilegedExceptionAction
{
    final GameClient client;

    TempDirAction(GameClient client)
    {
        this.client=client;
    }

    public Object run() {
        return System.getProperty("java.io.tmpdir");
    }
}
