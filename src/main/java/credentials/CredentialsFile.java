/*
 * Builds the path of the credentials properties file inside a home directory, adding a separator
 * only when the directory lacks one; an empty directory is rejected.
 */
package credentials;

public class CredentialsFile
{
    private final String path;

    public CredentialsFile(String homeDir)
    {
        if(homeDir.length() == 0)
        {
            throw new IllegalArgumentException("Cannot specify an empty home directory");
        }

        this.path = withTrailingSeparator(homeDir) + "credentials.properties";
    }

    public String getPath()
    {
        return path;
    }

    private String withTrailingSeparator(String dir)
    {
        // Example: "/home/u" becomes "/home/u/", while "C:\data\" is kept as is.
        char lastChar = dir.charAt(dir.length() - 1);

        if(lastChar == '/' || lastChar == '\\')
        {
            return dir;
        }

        return dir + '/';
    }
}
