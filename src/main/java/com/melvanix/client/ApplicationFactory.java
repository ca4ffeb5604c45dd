/*
 * Contract for building a lobby service from a result callback, a GfpClient and a service id,
 * failing with ApplicationFactoryException.
 */
package com.melvanix.client;

import app.callback2.ResultCallback;
import com.melvanix.gfp.client.GfpClient;
import welremex.LobbyService;

/**
 * Interface to create a Generic client.
 */
public interface ApplicationFactory {

    LobbyService createApplication(ResultCallback callback, GfpClient gfpclient, String serviceId) throws ApplicationFactoryException;

}
