/*
 * Builds the client's lobby and game-container messaging stack over one DataChannel and receives
 * that channel's stream events. The constructor creates one DomainMessageSender and one
 * ExceptionGuard and shares them with a LobbyClusterManager, a GameContainerManager and a
 * RequestRelay. It then registers itself behind a ClientListenerWrapper, so channel callbacks run
 * as tasks on the executor. Incoming streams are deserialized and dispatched by message type. Lost
 * nodes and a closed channel are passed to both managers and then to the relay, which fails its
 * outstanding requests.
 */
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

    private final CasinoMessageDispatcher dispatcher;
    private final DomainMessageSender codec;
    private final ExceptionHandler exceptionHandler;
    private final LobbyClusterManager lobbyClusterManager;
    /**
     * Package-visible because it is shared with the AsyncRelay instances that getLobby creates.
     */
    RequestRelay lobbyRouter;
    private GameContainerManager gameRouter;
    private TaskExecutor executor;
    private Lifecycle connectionInfo;

    public ClientSession(ResultCallback resultCallback, DataChannel dataChannel, Lifecycle connectionInfo, SessionListener scheduler, TaskExecutor taskExecutor) {
        this.connectionInfo = connectionInfo; 
        executor = taskExecutor;
        codec = new DomainMessageSender(dataChannel, connectionInfo);
        exceptionHandler = new ExceptionGuard(this);
        lobbyClusterManager = new LobbyClusterManager(codec, exceptionHandler, scheduler, executor);
        gameRouter = new GameContainerManager(codec, exceptionHandler, connectionInfo, scheduler, executor);
        lobbyRouter = new RequestRelay(codec, resultCallback, lobbyClusterManager, gameRouter, exceptionHandler, connectionInfo, scheduler, executor);
        // The handler routes server messages to the relay and both managers, and the dispatcher
        // calls this handler by message type.
        final ServerMessageHandler delegate = new ServerMessageHandler(lobbyRouter, gameRouter, lobbyClusterManager);
        dispatcher = new CasinoMessageDispatcher(delegate);
        // Registration comes after every collaborator above is built, so callbacks routed through
        // the wrapper find them initialized; the wrapper runs them on the executor, not on the
        // caller's thread.
        dataChannel.setStreamListener(new ClientListenerWrapper(taskExecutor, this));
    }
    
    public LobbyService getLobby() {
        // Each call returns a new AsyncRelay over the same RequestRelay and executor.
        return new AsyncRelay(executor, lobbyRouter);
    }

    /** Helper method to access the injected dependencies. */
    final Logger2 dependencies() {
        return DependencySingleton.getInstance().getLogger(this);
    }


    public void onStream(Acknowledgement ack, InputStream stream) {
        try {
            // The acknowledgement is passed along with the stream so the codec can tie the message
            // to the node that sent it.
            final Message message = codec.deserialize(stream, ack);
            int type = message.getMessageType();
            dispatcher.dispatch(type, message);
        } catch (SkinException e) {
            // A SkinException from deserializing or dispatching is logged at debug and passed to
            // the exception handler; the stream is not read again.
            dependencies().debug("Failed to handle message: " + e.getMessage(), e);
            exceptionHandler.handleException(e);
        }
    }

    public void onStreamed(InputStream inputStream) {
        // Do nothing
    }

    public void onNodeLost(Acknowledgement ack) {
        // Both managers drop the unreachable node first, and then the relay fails the requests
        // bound to that acknowledgement.
        lobbyClusterManager.onNodeUnreachable(ack);
        gameRouter.onNodeUnreachable(ack);
        lobbyRouter.failRequestsFor(ack);
    }

    public void onClose() {
        // Same order as onNodeLost, but for the whole service: the managers are told first, and
        // then every pending request is failed.
        lobbyClusterManager.onServiceUnreachable();
        gameRouter.onServiceUnreachable();
        lobbyRouter.failPendingRequests();
    }
}
