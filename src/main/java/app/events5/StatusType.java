/*
 * Kinds of status that a StatusEvent can report.
 */
package app.events5;

public enum StatusType {
    CLIENT_HAS_PERFORMED_ADDON_STATUS, PERIOD_ACTIVE_STATUS
}
