/*
 * Factory that reaches DependencySingleton and DefaultApplicationFactory only through reflection.
 * Construction initialises the singleton with the given LoggerFactory, and createApplication
 * invokes the static three-argument createApplication. Missing classes or methods, access
 * failures, and exceptions thrown inside the invoked methods are wrapped in
 * ApplicationFactoryException.
 */
package com.melvanix.client;

import app.callback2.ResultCallback;
import com.melvanix.gfp.client.GfpClient;
import java.lang.reflect.Method;
import welremex.LobbyService;
import logging4.LoggerFactory;

/**
 * Class for creating an instance of the Generic client. The implementation is loaded via reflection.
 */
public class ReflectiveApplicationFactory implements ApplicationFactory {

    private ReflectiveApplicationFactory(LoggerFactory loggerFactory) throws ApplicationFactoryException {
        try {
            Class<?> cls = Class.forName("com.melvanix.client.dependencies.DependencySingleton");
            Method m = cls.getMethod("initialize", new Class[]{LoggerFactory.class});
            // The target is null because initialize is looked up as a static method.
            m.invoke(null, new Object[]{loggerFactory});
        } catch (Exception e) {
            throw new ApplicationFactoryException(e);
        }
    }

    public static ApplicationFactory create(LoggerFactory loggerFactory) throws ApplicationFactoryException {
        return new ReflectiveApplicationFactory(loggerFactory);
    }

    public LobbyService createApplication(ResultCallback callback, GfpClient gfpClient, String serviceId) throws ApplicationFactoryException {
        try {
            Class<?> cls = Class.forName("com.melvanix.client.DefaultApplicationFactory");
            Method m = cls.getMethod("createApplication", new Class[]{ResultCallback.class, GfpClient.class, String.class});

            // The result is cast to LobbyService, the declared return type of the three-argument
            // method looked up above.
            return (LobbyService) m.invoke(null, callback, gfpClient, serviceId);
        } catch (Exception e) {
            throw new ApplicationFactoryException(e);
        }
    }
}
