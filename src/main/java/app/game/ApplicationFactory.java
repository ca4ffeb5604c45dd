package app.game;

import com.melvanix.client.ApplicationFactoryException;
import com.melvanix.client.ReflectiveApplicationFactory;
import com.melvanix.gfp.client.GfpClient;
import welremex.LobbyService;
import logging4.LoggerFactory;

/**
 * Creates the generic client (lobbies and game containers) on the GfpClient's "s5" service, with
 * the application proxy as the receiver of its results.
 */
class ApplicationFactory {

    /** The GFP service of the generic client. */
    static final String SERVICE_ID = "s5";

    private final LoggerFactory loggerFactory;
    private final ApplicationProxy applicationProxy;
    private final GfpClient client;

    ApplicationFactory(LoggerFactory loggerFactory, ApplicationProxy applicationProxy, GfpClient client) {
        this.loggerFactory = loggerFactory;
        this.applicationProxy = applicationProxy;
        this.client = client;
    }

    LobbyService createSessionHandler() {
        try {
            com.melvanix.client.ApplicationFactory factory = ReflectiveApplicationFactory.create(loggerFactory);
            return factory.createApplication(applicationProxy, client, SERVICE_ID);
        } catch (ApplicationFactoryException e) {
            throw new IllegalStateException("Could not create the generic client: " + e.getMessage(), e);
        }
    }
}
