/*
 * Enumerates two permissions: card actions and betting.
 */
package game.rules;

public enum AllowedAction {
  ALLOW_CARDS,
  ALLOW_BETTING
}
