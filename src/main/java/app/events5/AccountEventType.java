/*
 * Kinds of account events that AccountEvent can carry.
 */
package app.events5;

public enum AccountEventType {
    ACCOUNT_BALANCE, ACCOUNT_BALANCE_REQUEST_FAILED, NICK_NAME, TOURNAMENT_TICKETS_CHANGED,
    SESSION_BASED_TIME_LIMIT_REACHED, PERIODIC_BASED_TIME_LIMIT_REACHED;
}
