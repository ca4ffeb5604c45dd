/*
 * Receives one call outcome, a typed result or an error.
 */
package com.ralvetro.playereventlog.api;

public interface PlayerEventLogCallback<T> {

    void onResult(T result);

    void onError(PlayerEventLogError error);
}
