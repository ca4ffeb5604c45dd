/*
 * Builds a dynamic proxy for the controller API that sends each call as a Hessian request through
 * the given client to a fixed service name and path.
 */
package com.ralvetro.cashgamescontroller.api;

import com.melvanix.gfp.client.GfpClient;

import java.lang.reflect.Proxy;

public class MilaNiaControllerFactory {

    public static MilaNiaControllerApi create(GfpClient client) {
        return (MilaNiaControllerApi) Proxy.newProxyInstance(MilaNiaControllerApi.class.getClassLoader(),
                new Class[] { MilaNiaControllerApi.class }, new MilaNiaInvocationHandler(client,
                        "cashgamescontroller", "/hessian/cashgamescontroller"));
    }
}
