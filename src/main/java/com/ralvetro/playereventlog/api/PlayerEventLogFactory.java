/*
 * Creates a dynamic proxy for the event-log API that sends each call as a Hessian request through
 * the given client to the fixed playereventlog service path.
 */
package com.ralvetro.playereventlog.api;

import com.melvanix.gfp.client.GfpClient;

import java.lang.reflect.Proxy;

public class PlayerEventLogFactory {

    public static PlayerEventLogApi create(GfpClient client) {
        return (PlayerEventLogApi) Proxy.newProxyInstance(PlayerEventLogApi.class.getClassLoader(),
                new Class[] { PlayerEventLogApi.class }, new PlayerEventLogInvocationHandler(client,
                        "playereventlog", "/hessian/playereventlog"));
    }
}
