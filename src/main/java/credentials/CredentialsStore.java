/*
 * Contract for a remembered username and password together with their two remember flags.
 */
package credentials;

public interface CredentialsStore 
{
    void save(String username, String password);

    String getUsername();
    void setRememberUsername(boolean rememberUsername);
    boolean isRememberUsername();

    String getPassword();
    void setRememberPassword(boolean rememberPassword);
    boolean isRememberPassword();
}
