/*
 * Remote API whose trailing callback argument receives the asynchronous reply.
 */
package com.ralvetro.cashgamescontroller.api;

public interface MilaNiaControllerApi {
    void seatPlayerRequest(String key, int number, MilaNiaCallback callback);
}
