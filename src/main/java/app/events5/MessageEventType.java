/*
 * The only MessageEventType value, which every MessageEvent reports.
 */
package app.events5;

public enum MessageEventType {
    NEW_MESSAGE
}
