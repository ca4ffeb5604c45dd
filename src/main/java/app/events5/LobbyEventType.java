/*
 * Kinds of lobby change that a LobbyEvent can carry.
 */
package app.events5;

public enum LobbyEventType {
    TOUR_ADDED, TOUR_REMOVED, TALROTIX_ADDED, TALROTIX_REMOVED, PLAYER_ADDED, PLAYER_ANNOUNCED
}
