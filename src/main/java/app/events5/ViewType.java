/*
 * Views that a ViewEvent can name.
 */
package app.events5;

public enum ViewType {
    LOBBY_SUB_VIEW, LOBBY_TOP_VIEW
}
