/*
 * Takes an executable path and arguments, then starts the external process, reporting failure as
 * ErrorCodeException.
 */
package process;

import app.process.ErrorCodeException;

import java.io.File;
import java.util.ArrayList;

public interface ProcessLauncher
{
    void setExecutablePath(String executablePath);
    void setExecutablePath(File executablePath);
    void setParameters(String[] parameters);
    void setParameters(ArrayList parameters);
    Process start() throws ErrorCodeException;
}
