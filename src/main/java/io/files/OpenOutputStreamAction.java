package io.files;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.security.PrivilegedExceptionAction;

/**
 * Privileged action to open an output stream.
 * 
 * 
 */
final class OpenOutputStreamAction implements PrivilegedExceptionAction
{
    private final File file;
    
    /** Creates an object to open an output stream to a file.
     * 
     * @param file
     *            The file to be opened.
     */
    OpenOutputStreamAction(File file)
    {
        this.file = file;
    }
    
    /**
     * @return A output stream for the specified File object.
     * @throws FileNotFoundException
     *             If the file exists but is a directory rather than a regular
     *             file, or for some other reason cannot be opened for writing.
     */
    public Object run() throws FileNotFoundException
    {
        // Creates the file if it is absent and truncates any existing content. The stream is
        // returned open, and the caller must close it.
        return new FileOutputStream(file);
    }
}
