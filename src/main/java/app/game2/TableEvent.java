/*
 * Kinds of change a TableContext announces to its listeners.
 */
package app.game2;

public enum TableEvent {

    TABLE_IS_CHANGING,
    TABLE_CHANGED,
    TABLE_CLOSED,
    ROTATION_CHANGED;
}
