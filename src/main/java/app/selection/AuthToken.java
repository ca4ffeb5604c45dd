package app.selection;

/**
 * What a notes request needs to know about the logged-in player: the login token sent with
 * server requests, the player id and the nickname (the local note stores use one of the last two
 * to name their file).
 */
public class AuthToken
{
    private final String token;
    private final int userId;
    private final String userName;

    public AuthToken(String token, int userId, String userName)
    {
        this.token = token;
        this.userId = userId;
        this.userName = userName;
    }

    public String getToken()
    {
        return token;
    }

    public int getUserId()
    {
        return userId;
    }

    public String getUserName()
    {
        return userName;
    }
}
