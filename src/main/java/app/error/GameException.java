/*
 * Serves as the unchecked root of the game's exception types and adds nothing to RuntimeException.
 */
package app.error;

public class GameException extends RuntimeException {
}
