package app.lobby4;

import app.callback2.ResultCallback;
import app.casino.CasinoMessageDispatcher;
import app.error3.ExceptionHandler;
import app.error3.SkinException;
import app.executor.TaskExecutor;
import app.net.messaging.DomainMessageSender;
import app.session.SessionListener;
import app.ui.lifecycle.Lifecycle;
import client.handlers.ServerMessageHandler;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.StreamListener;
import gamecontainer.cluster.GameContainerManager;
import java.io.InputStream;
import logging4.Logger2;
import lobby2.LobbyClusterManager;
import welremex.LobbyService;
import poker.message.Message;

/**
 * Handles incoming messages. 
 * 
 */
public class ClientSession implements StreamListener {

    /**
     * Decodes each incoming stream and dispatches it by message type. A lost node or connection
     * fails the pending requests.
     */
    private final CasinoMessageDispatcher dispatcher;
    private final DomainMessageSender codec;
    private final ExceptionHandler messageSink;
    private final LobbyClusterManager chatHandler;
    RequestRelay lobbyRouter;
    private GameContainerManager gameRouter;
    private TaskExecutor statusListener;
    private Lifecycle connectionInfo;

    public ClientSession(ResultCallback listener, DataChannel dataChannel, Lifecycle connectionInfo, SessionListener tableClient, TaskExecutor callback) {
        this.connectionInfo = connectionInfo; 
        statusListener = callback;
        codec = new DomainMessageSender(dataChannel, connectionInfo);
        // One exception handler, built on this session, is shared by every manager and the relay.
        messageSink = new ExceptionGuard(this);
        chatHandler = new LobbyClusterManager(codec, messageSink, tableClient, statusListener);
        gameRouter = new GameContainerManager(codec, messageSink, connectionInfo, tableClient, statusListener);
        // The relay takes the codec and both managers, so it is built after them.
        lobbyRouter = new RequestRelay(codec, listener, chatHandler, gameRouter, messageSink, connectionInfo, tableClient, statusListener);
        final ServerMessageHandler delegate = new ServerMessageHandler(lobbyRouter, gameRouter, chatHandler);
        dispatcher = new CasinoMessageDispatcher(delegate);
        // Data channel callbacks reach this session through the wrapper, which runs them on the
        // task executor. Registering last means every handler already exists when the first
        // callback arrives.
        dataChannel.setStreamListener(new ClientListenerWrapper(callback, this));
    }
    
    public LobbyService getLobby() {
        // Each call returns a new AsyncRelay over the same relay and executor.
        return new AsyncRelay(statusListener, lobbyRouter);
    }

    /** Helper method to access the injected dependencies. */
    final Logger2 dependencies() {
        // The logger is looked up on every call.
        return DependencySingleton.getInstance().getLogger(this);
    }


    public void onStream(Acknowledgement ack, InputStream stream) {
        try {
            // Only SkinException is caught. It is logged at debug and passed to the exception
            // handler, and the message is dropped. Other exceptions propagate to the caller.
            final Message message = codec.deserialize(stream, ack);
            int type = message.getMessageType();
            dispatcher.dispatch(type, message);
        } catch (SkinException e) {
            dependencies().debug("Failed to handle message: " + e.getMessage(), e);
            messageSink.handleException(e);
        }
    }

    public void onStreamed(InputStream inputStream) {
        // Do nothing
    }

    /**
     * Both managers treat the node behind ack as unreachable, then the relay fails the requests
     * tied to that ack.
     */
    public void onNodeLost(Acknowledgement ack) {
        chatHandler.onNodeUnreachable(ack);
        gameRouter.onNodeUnreachable(ack);
        lobbyRouter.failRequestsFor(ack);
    }

    /**
     * On close, every service is treated as unreachable and all pending requests fail.
     */
    public void onClose() {
        chatHandler.onServiceUnreachable();
        gameRouter.onServiceUnreachable();
        lobbyRouter.failPendingRequests();
    }
}
