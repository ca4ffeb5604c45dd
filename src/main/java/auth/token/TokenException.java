/*
 * Checked exception thrown by TokenServiceClient.extractToken; it carries no message or cause.
 */
package auth.token;

public class TokenException extends Exception {
}
