/*
 * Store that keeps nothing: saving and the flag setters do nothing, getters return empty strings
 * and both remember flags read false.
 */
package credentials;

public class NullCredentialsStore
    implements CredentialsStore
{
    public void save(String username, String password)
    {

    }

    public String getUsername()
    {
        return "";
    }
    public void setRememberUsername(boolean rememberUsername)
    {

    }
    public boolean isRememberUsername()
    {
        return false;
    }

    public String getPassword()
    {
        return "";
    }
    public void setRememberPassword(boolean rememberPassword)
    {

    }
    public boolean isRememberPassword()
    {
        return false;
    }
}
