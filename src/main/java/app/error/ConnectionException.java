/*
 * Declares an unchecked connection failure under GameException that carries no extra state.
 */
package app.error;

public class ConnectionException extends GameException {
}
