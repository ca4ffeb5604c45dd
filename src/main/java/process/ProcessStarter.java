/*
 * PrivilegedExceptionAction that runs Runtime.exec on a command array for
 * AccessController.doPrivileged; an IOException reaches the caller wrapped in
 * PrivilegedActionException.
 */
package process;

import java.io.IOException;
import java.security.PrivilegedExceptionAction;

final class ProcessStarter
    implements PrivilegedExceptionAction
{
    private final String[] command;

    ProcessStarter(String[] command)
    {
        this.command = command;
    }

    public Object run()
        throws IOException
    {
        return Runtime.getRuntime().exec(command);
    }
}
