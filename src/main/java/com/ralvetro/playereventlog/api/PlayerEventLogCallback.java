package com.ralvetro.playereventlog.api;

/**
 * Receives either the decoded result or an error for a request.
 */
public interface PlayerEventLogCallback {

    void onResult(Object result);

    void onError(PlayerEventLogError error);
}
