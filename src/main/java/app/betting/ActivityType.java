/*
 * Kinds of betting activity an action can record, plus an invalid marker.
 */
package app.betting;

public enum ActivityType {
  ACTIVITY_ANTE, ACTIVITY_BLIND, ACTIVITY_BRING_IN,
  ACTIVITY_FOLD, ACTIVITY_CHECK, ACTIVITY_BET,
  ACTIVITY_CALL, ACTIVITY_RAISE, ACTIVITY_INVALID;
}
