/*
 * Remote event-log API; each method's last argument is the callback that receives its asynchronous
 * reply.
 */
package com.ralvetro.playereventlog.api;

public interface PlayerEventLogApi {
    void isLogging(PlayerEventLogCallback callback);

    void logEvent(String event, long number, PlayerEventLogCallback callback);

    void logExtendedEvent(String event, long number, String details, PlayerEventLogCallback callback);
}
