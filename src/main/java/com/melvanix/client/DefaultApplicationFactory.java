/*
 * Builds a lobby service from a GfpClient. The protocol version is read once from
 * protocol.properties on the class path, the client is subscribed with that version, and the
 * service's data channel is wrapped in a ClientSession whose lobby is returned. The three-argument
 * entry point supplies its own started timer scheduler and single-thread executor, and is the
 * method ReflectiveApplicationFactory calls by reflection.
 */
package com.melvanix.client;

import app.callback2.ResultCallback;
import app.executor.SingleThreadExecutor;
import app.executor.TaskExecutor;
import app.lobby4.ClientSession;
import app.scheduler.TaskScheduler;
import app.session.SessionListener;
import app.ui.lifecycle.Lifecycle;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ProtocolVersion;
import welremex.LobbyService;
import logging4.Logger2;
import net.ixledor.NoOpListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Properties;

/**
 * Factory class to create a generic client. This class is loaded via reflection from the
 * {@link ReflectiveApplicationFactory}.
 */
public class DefaultApplicationFactory {

    private static int protocolMajor;
    private static int protocolMinor;

    static {
        Properties props = new Properties();
        // A read failure ends class initialisation with a RuntimeException wrapping the
        // IOException.
        try (InputStream in = DefaultApplicationFactory.class.getClassLoader().getResourceAsStream("protocol.properties")) {
            props.load(in);
        } catch (IOException ioe) {
            throw new RuntimeException(ioe);
        }
        // Both keys must hold decimal integers. A missing key hands null to parseInt, which throws
        // NumberFormatException during class initialisation.
        protocolMajor = Integer.parseInt(props.getProperty("protocolversion.major"));
        protocolMinor = Integer.parseInt(props.getProperty("protocolversion.minor"));
    }

    public static LobbyService createApplication(ResultCallback callback, GfpClient gfpClient, String serviceId) {
        TaskScheduler timerScheduler = new TaskScheduler("timer");
        timerScheduler.start();
        // The timer scheduler fills the SessionListener parameter and the lifecycle is null, so
        // the NoOpListener default below applies.
        return createApplication(callback, gfpClient, serviceId, new SingleThreadExecutor("gc"), timerScheduler, null);
    }

    public static LobbyService createApplication(ResultCallback callback, GfpClient gfpClient,
                                                 String serviceId, TaskExecutor executor, SessionListener lst, Lifecycle lifeCycle) {
        // The isEnabled check avoids building the trace string when logging is off.
        if (logger().isEnabled()) {
            logger().trace("Creating Generic client, service: " + serviceId);
        }

        if (lifeCycle == null) {
            lifeCycle = new NoOpListener();
        }

        // The data channel is looked up by a ClientKey built from the service id before the
        // version is sent.
        DataChannel channel = gfpClient.getSubscription(new ClientKey(serviceId));

        Collection<ProtocolVersion> versions = new ArrayList<ProtocolVersion>();
        // Exactly one version is offered. For example, major 3 and minor 1 in the file give s5
        // 3.1.
        versions.add(new ProtocolVersion("s5", protocolMajor, protocolMinor));

        if (logger().isEnabled()) {
            logger().trace("Sending protocol version: " + protocolMajor + "." + protocolMinor);
        }

        gfpClient.subscribe(versions);

        ClientSession clientSession = new ClientSession(callback, channel, lifeCycle, lst, executor);
        return clientSession.getLobby();
    }

    /**
     * The logger is looked up on every call through DependencySingleton, which
     * ReflectiveApplicationFactory initialises before it calls into this class.
     */
    private static Logger2 logger() {
        return DependencySingleton.getInstance().getLogger(DefaultApplicationFactory.class);
    }

}
