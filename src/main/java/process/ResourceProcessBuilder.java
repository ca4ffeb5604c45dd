/*
 * Collects an executable path and parameters and starts them as one command array. start builds
 * the array with the path first and hands it to launch, which runs ProcessStarter under
 * AccessController.doPrivileged. Every failure is rethrown as ErrorCodeException with code REF.
 */
package process;

import app.process.ErrorCode;
import app.process.ErrorCodeException;

import java.io.File;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class ResourceProcessBuilder
    implements ProcessLauncher
{
    private String executablePath;
    private String[] parameters;

    public ResourceProcessBuilder()
    {
        parameters = new String[0];
    }

    public void setExecutablePath(String executablePath)
    {
        this.executablePath = executablePath;
    }

    public void setExecutablePath(File executablePath)
    {
        // Stores the absolute path, so a relative File is resolved against the current working
        // directory.
        this.executablePath = executablePath.getAbsolutePath();
    }

    public void setParameters(String[] parameters)
    {
        this.parameters = parameters;
    }

    public void setParameters(ArrayList params)
    {
        // Each element is cast to String, so a non-String element throws ClassCastException.
        String[] paramArray = new String[params.size()];
        int i = 0;
        String arg;
        for(Iterator iterator = params.iterator(); iterator.hasNext(); i++)
        {
            arg = (String)iterator.next();
            paramArray[i] = arg;
        }

        setParameters(paramArray);
    }

    public Process start()
        throws ErrorCodeException
    {
        return startProcess();
    }

    private Process startProcess()
        throws ErrorCodeException
    {
        String[] command = buildCommand();
        return launch(command);
    }

    public static Process launch(String command[])
        throws ErrorCodeException
    {
        try
        {
            Object result = AccessController.doPrivileged(new ProcessStarter(command));
            return result != null ? (Process)result : null;
        }
        catch(PrivilegedActionException pae)
        {
            // Passes on the exception thrown inside exec rather than the privileged-action
            // wrapper.
            throw new ErrorCodeException(ErrorCode.REF, pae.getCause());
        }
        catch(SecurityException se)
        {
            throw new ErrorCodeException(ErrorCode.REF, se);
        }
        catch(Throwable t)
        {
            // Any other error or runtime exception is wrapped the same way.
            throw new ErrorCodeException(ErrorCode.REF, t);
        }
    }

    private String[] buildCommand()
    {
        // Example: path "/opt/tool" with parameters {"-a", "b"} gives {"/opt/tool", "-a", "b"}.
        String command[] = new String[parameters.length + 1];
        command[0] = executablePath;
        System.arraycopy(parameters, 0, command, 1, parameters.length);

        return command;
    }

    public String toString()
    {
        return (new StringBuffer()).append("ResourceProcessBuilder{m_executablePath='").append(executablePath).append('\'').append(", m_parameters=").append(parameters != null ? ((Object) (Arrays.asList(parameters))) : ((Object) (null))).append('}').toString();
    }
}
