package app.links;

/**
 * The account a link request is made for; the link server identifies the player by it.
 */
public interface LinkCredentials {

	String getUser();

	String getPassword();

	String getToken();
}
