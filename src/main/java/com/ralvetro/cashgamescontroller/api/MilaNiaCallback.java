/*
 * Receives each call's outcome, either a result or a service error.
 */
package com.ralvetro.cashgamescontroller.api;

public interface MilaNiaCallback {

    void onResult(Object result);

    void onError(MilaNiaServiceError error);
}
