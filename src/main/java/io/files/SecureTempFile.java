package io.files;

import app.process.ErrorCode;
import app.process.ErrorCodeException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.Random;

/**
 * {@link SecureTempFile} abstracts handling of {@link File}s through
 * privileged actions, for settings where restricted application permissions
 * could prove problematic.
 */
public class SecureTempFile
{
    private final File file;
    /**
     * Shared by all instances; -1 means not yet seeded (see nextCounter).
     */
    private static int counter = -1;
    
    /**
     * Chosen per instance for the running operating system; only setExecutable uses it.
     */
    private FilePermissions permissions = FilePermissions.create();

    /** Creates an instance of {@link SecureTempFile}.  The file name will be
     * derived from {@link File#createTempFile(String, String)}, and the file
     * suffix will be ".tmp".
     * 
     * @param stream
     *            The {@link InputStream} to use to fill/initialize the file.
     * @param prefix
     *            The prefix to the file name.
     * @throws ErrorCodeException
     *             If a problem occurs when attempting to create the temp
     *             file.
     */
    public SecureTempFile(InputStream stream, String prefix)
            throws ErrorCodeException
    {
        this(stream, prefix, ".tmp");
    }

    /** Creates an instance of {@link SecureTempFile}.  The file name will be
     * derived from {@link File#createTempFile(String, String)}.
     * 
     * @param stream
     *            The {@link InputStream} to use to fill/initialize the file.
     * @param prefix
     *            The prefix to the file name.
     * @param suffix
     *            The suffix to the file name.
     * @throws ErrorCodeException
     *             If a problem occurs when attempting to create the temp
     *             file.
     */
    public SecureTempFile(InputStream stream, String prefix, String suffix)
            throws ErrorCodeException
    {
        File file = SecureTempFile.createTempFile(prefix, suffix);
        // Registered for deletion before it is filled, so the file is still removed at exit if
        // opening or copying fails.
        SecureTempFile.deleteOnExit(file);
        InputStream in = stream;
        // copy reads the input to its end and closes this output stream. The input stream is not
        // closed here and stays with the caller.
        FileOutputStream out = SecureTempFile.openOutputStream(file);
        SecureTempFile.copy(in, out);

        this.file = file;
    }

    /** Creates a {@link SecureTempFile} with the given parent directory, file
     * name prefix and suffix.
     * 
     * @param parent
     *            The parent directory in which the file will be created.
     * @param prefix
     *            The prefix to the desired temp file name.
     * @param suffix
     *            The suffix for the temp file.
     * @return A new SecureTempFile with the given parent directory, file name
     *         prefix, and suffix.
     * @throws ErrorCodeException
     *             If a problem occurs when attempting to create the temp file.
     */
    public static SecureTempFile create(File parent, String prefix, String suffix)
            throws ErrorCodeException
    {
            return new SecureTempFile(parent, prefix, suffix);
    }

    
    /** Creates a {@link SecureTempFile} based on the given parent directory,
     * file name prefix, and suffix.  The file is placed in the parent
     * directory under a name that does not exist yet.
     * 
     * @param parent
     *            The parent directory in which the file will be created.
     * @param prefix
     *            The prefix to the desired temp file name.
     * @param suffix
     *            The suffix for the temp file.
     * @throws ErrorCodeException
     *             If a problem occurs when attempting to create the temp file.
     */
    private SecureTempFile(File parent, String prefix, String suffix)
            throws ErrorCodeException
    {
        // Nothing is written and no file is created on disk; this only picks a path that did not
        // exist when it was checked.
        file = SecureTempFile.createUniqueFile(parent, prefix, suffix);
        SecureTempFile.deleteOnExit(file);
    }

    /** Returns a file in the parent directory that does not exist yet.
     * 
     * @param parent
     *            The parent directory of the file.
     * @param prefix
     *            The prefix to the file name.
     * @param suffix
     *            The suffix for the file.
     * @return A file that does not exist.
     */
    private static synchronized File createUniqueFile(File parent,
            String prefix, String suffix)
            throws ErrorCodeException
    {
        File file = null;
        do
        {
            // With prefix "log", suffix ".txt" and counter 513, the name is "log513.txt". Each
            // retry advances the counter by one.
            String name = prefix + nextCounter() + suffix;
            file = new File(parent, name);
        } while (SecureTempFile.fileExists(file));

        return file;
    }

    /** @return Whether or not the File represented by this SecureTempFile exists. */
    public boolean exists() throws ErrorCodeException
    {
        return SecureTempFile.fileExists(getFile());
    }

    /**
     * @param file
     *            A file to check.
     * @return Whether or not the specified File object exists.
     */
    public static boolean fileExists(File file) throws ErrorCodeException
    {
        Boolean ret = null;
        FileExistsAction action = new FileExistsAction(file);
        try
        {
            // A SecurityException from the check becomes ErrorCode.FTCIFE; other runtime
            // exceptions pass through unchanged.
            ret = ((Boolean) AccessController.doPrivileged(action));
        }
        catch (SecurityException ex)
        {
            throw new ErrorCodeException(ErrorCode.FTCIFE);
        }
        return ret.booleanValue();
    }

    /** @return the next available number and increments the file counter. */
    private static int nextCounter()
    {
        if (counter == -1)
        {
            // Masking with 0xffff keeps the seed in 0..65535 even when nextInt is negative. Later
            // calls only increment, so 65535 is followed by 65536.
            counter = new Random().nextInt() & 0xffff;
        }
        else
        {
            ++counter;
        }

        return counter;
    }

    /** @return a OutputStream for the specified File object. */
    public static FileOutputStream openOutputStream(File file)
            throws ErrorCodeException
    {
        FileOutputStream fos = null;
        try
        {
            // The cause is unwrapped from PrivilegedActionException, so the ErrorCodeException
            // carries the original FileNotFoundException.
            fos = (FileOutputStream) AccessController.doPrivileged(
                    new OpenOutputStreamAction(file));
        } catch (PrivilegedActionException ex)
        {
            throw new ErrorCodeException(ErrorCode.FTCF, ex.getCause());

        } catch (Throwable t)
        {
            // Any other failure, such as a SecurityException, maps to the same FTCF code.
            throw new ErrorCodeException(ErrorCode.FTCF, t);
        }
        return (fos);
    }

    /** @return a InputStream for the specified File object. */
    public InputStream openInputStream()
            throws ErrorCodeException
    {
        FileInputStream fis = null;
        try
        {
            // Failures map to FTCF exactly as in openOutputStream, with the checked cause
            // unwrapped.
            fis = (FileInputStream) AccessController.doPrivileged(new OpenInputStreamAction(this));

        }
        catch (PrivilegedActionException ex)
        {
            throw new ErrorCodeException(ErrorCode.FTCF, ex.getCause());

        }
        catch (Throwable t)
        {
            throw new ErrorCodeException(ErrorCode.FTCF, t);
        }
        return fis;
    }

    /** Register for deletion the specified File. */
    private static void deleteOnExit(File file)
    {
        try
        {
            // A failure to register deletion is ignored so construction can go on; the file may
            // then outlive the JVM.
            AccessController.doPrivileged(new DeleteOnExitAction(file));
        }
        catch (Throwable t)
        {
            /// nothing
        }
    }

    /** Create and return a temp file. */
    public static File createTempFile(String prefix, String suffix)
            throws ErrorCodeException
    {
        File file = null;
        try
        {
            // Unlike createUniqueFile, this creates the file on disk in the system temp directory.
            file = (File) AccessController.doPrivileged(new CreateTempFileAction(prefix, suffix));
        }
        catch (PrivilegedActionException ex)
        {
            throw new ErrorCodeException(ErrorCode.FTCF, ex.getCause());
        }
        catch (Throwable t)
        {
            throw new ErrorCodeException(ErrorCode.FTCF, t);
        }
        return file;
    }

    /** Copies the input stream into the output stream and closes the output
     * stream.
     */
    private static void copy(InputStream in, FileOutputStream out)
            throws ErrorCodeException
    {
        try
        {
            // Only -1 ends the loop. An IOException from either reading or writing becomes
            // FILE_WRITE_FAILED.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1)
            {
                out.write(buffer, 0, read);
            }
            out.close();
        }
        catch (IOException e)
        {
            try
            {
                out.close();
            }
            catch (IOException ignored)
            {
                /// nothing
            }
            throw new ErrorCodeException(ErrorCode.FTWTF, e);
        }
    }

    /** Delete this temp file and return confirmation of that fact. */
    public boolean delete()
    {
        Object ret = null;
        DeleteFileAction action = new DeleteFileAction(this);
        try
        {
            // Any exception, including a SecurityException, is reported as false instead of being
            // thrown.
            ret = AccessController.doPrivileged(action);
        }
        catch (Exception e)
        {
            return false;
        }

        Boolean success = (Boolean) ret;
        return success.booleanValue();
    }

    /** @return an absolute pathname string denoting the same file or directory
     * that this abstract pathname denotes.
     */
    public String getAbsolutePath()
    {
        return file.getAbsolutePath();
    }

    /** @return the pertinent File object. */
    public File getFile()
    {
        return file;
    }

    /** @return the path-name string of this file. */
    public String toString()
    {
        return file.toString();
    }

    /** @return a path-name string representing the current user's profile /
     * data directory.
     */
    public static String getAppDataPath()
            throws ErrorCodeException
    {
        String userDir = SecureTempFile.getSystemProperty("user.home");
        StringBuffer ret = new StringBuffer();
        // With user.home "/home/u" on a Unix system the result is "/home/u/AppData". A null
        // property value is appended as the text "null".
        ret.append(userDir);
        ret.append(File.separator);
        ret.append("AppData");
        return ret.toString();
    }

    /** Convenience method to retrieve the information provided by the 
     * java.lang.System.getProperty(java.lang.String) method with security
     * privileges.
     * @param property
     *            The (system) property to be retrieved.
     * @return The value of the specified property.
     * @throws ErrorCodeException
     *             If issue detected when retrieving the system property value.
     */
    public static String getSystemProperty(String property)
            throws ErrorCodeException
    {
        String ret = null;
        try
        {
            // Any exception from the lookup becomes ErrorCode.FTRPS, while an unset property
            // simply returns null.
            ret = (String) AccessController.doPrivileged(new SystemPropertyAction(property));
        }
        catch (Exception e)
        {
            throw new ErrorCodeException(ErrorCode.FTRPS, e);
        }

        return ret;
    }

    /** Sets this file executable or otherwise, if it exists. */
    public void setExecutable(boolean executable)
    {
    	try 
    	{
 			// If the existence check fails, the error is ignored and the permissions are left
 			// unchanged.
 			if(exists())
 			{
 				permissions.setExecutable(file, executable);
 			}
		} 
    	catch (ErrorCodeException e) 
    	{
    		/// silence
		}
    }
    
    /**
     * @param file
     *            A SecureTempFile.
     * @return The File underlying a SecureTempFile.
     */
    static File fileOf(SecureTempFile file)
    {
        // Package-private accessor that the privileged actions use to reach the wrapped File.
        return file.file;
    }
}
