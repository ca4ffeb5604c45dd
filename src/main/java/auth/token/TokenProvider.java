/*
 * Contract for a source that reports whether it is ready and supplies a token string.
 */
package auth.token;

public interface TokenProvider {
	public boolean isReady();
	public String getToken();
}
