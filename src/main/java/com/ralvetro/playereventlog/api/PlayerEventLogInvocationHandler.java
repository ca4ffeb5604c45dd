/*
 * Turns each call on the proxied event-log interface into an asynchronous Hessian request. invoke
 * strips the trailing callback, serializes the method name and the remaining arguments, and sends
 * the bytes under a fresh request id to the configured service and path. A
 * PlayerEventLogResponseHandler later decodes the reply and calls back.
 */
package com.ralvetro.playereventlog.api;

import com.melvanix.gfp.client.GfpClient;
import com.caucho.hessian.io.HessianOutput;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PlayerEventLogInvocationHandler implements InvocationHandler {

    private final GfpClient client;

    private final String serviceName;

    private final String path;

    /**
     * Per-handler id source, changed only inside the synchronized nextRequestId, so ids start at 0
     * and never repeat between concurrent callers.
     */
    private volatile int requestCounter = 0;

    public PlayerEventLogInvocationHandler(GfpClient client, String serviceName, String path) {
        this.client = client;
        this.serviceName = serviceName;
        this.path = path;
    }

    public Object invoke(Object o, Method method, Object[] args) throws IOException {
        // The callback must be the last argument; for example logEvent("login", 42L, cb) sends
        // ("login", 42) and routes the reply to cb.
        if (args != null && args.length > 0 && args[args.length - 1] instanceof PlayerEventLogCallback) {
            PlayerEventLogCallback callback = (PlayerEventLogCallback) args[args.length - 1];
            Object[] removedCallback = new Object[args.length - 1];
            System.arraycopy(args, 0, removedCallback, 0, args.length - 1);
            ByteArrayOutputStream os = serialize(method, removedCallback);
            client.sendMessageWithData(nextRequestId(), serviceName, path, null, os.toByteArray(),
                    new PlayerEventLogResponseHandler(this, callback));
        } else
            throw new IllegalArgumentException("No callback provided");
        // No direct return value; the reply arrives later through the callback.
        return null;
    }

    private synchronized int nextRequestId() {
        return requestCounter++;
    }

    private ByteArrayOutputStream serialize(Method method, Object[] args) throws IOException {
        ByteArrayOutputStream baOs = new ByteArrayOutputStream();
        HessianOutput io = new HessianOutput(baOs);
        /*
        hessian writing of the whole remote method call: the method name and then the arguments.
        */
        io.call(method.getName(), args);
        io.flush();
        return baOs;
    }
}
