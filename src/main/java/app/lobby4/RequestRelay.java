package app.lobby4;

import app.callback2.SystemMessage;
import app.callback2.ResultCallback;
import app.error3.ExceptionHandler;
import app.executor.TaskExecutor;
import app.net.listener.TableEventListener;
import app.net.messaging.DomainMessageSender;
import app.session.SessionListener;
import app.ui.lifecycle.Lifecycle;
import app.ui.table2.TableView;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Acknowledgement;
import gamecontainer.cluster.GameContainerId;
import gamecontainer.cluster.GameContainerManager;
import lobby2.LobbyClusterManager;
import welremex.GameContainerError;
import welremex.LobbyError;
import welremex.LobbyInfo;
import welremex.LobbyKey;
import welremex.LobbyService;
import logging4.Logger2;
import net.ixvatra.CounterMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * {@link LobbyService} implementation that relays requests to backend services, receives responses
 * and dispatches the results to a configurable {@link ResultCallback}.
 */
public class RequestRelay implements LobbyService {
  
  /**
   * Not final: reset() swaps it for a NoOpListener, so every later dispatch in this class goes
   * there instead of the original callback.
   */
  private ResultCallback callback;
  private final GameContainerManager containerClient;
  private final LobbyClusterManager lobbyClient;
  private final ExceptionHandler errorHandler;
  private final Lifecycle connector;
  /**
   * One counter shared by disconnect, sendRequest and leaveLobby. Each call takes the current
   * value and then increments it, so ids rise across both maps (for example 5, 6, 7). The int
   * wraps to negative after Integer.MAX_VALUE.
   */
  private int requestCounter;
  /**
   * Holds at most one PendingRequest per container. The entry is removed when a reply, a failure
   * or a timeout for its request id is handled.
   */
  private final Map pendingContainerRequests;
  /**
   * Holds at most one PendingRequest per lobby key, with the same removal rule as
   * pendingContainerRequests.
   */
  private final Map pendingLobbyRequests;
  final DomainMessageSender messageSender;
  final SessionListener taskCanceller;
  final TaskExecutor executor;
  
  /**
   * Initializes a new {@link RequestRelay} with the given arguments.
   * 
   * @param sender used to send domain messages
   * @param callback receives request results
   * @param lobbyClient used to communicate with the lobby cluster
   * @param containerClient used to communicate with the gamecontainer cluster
   * @param errorHandler used to handle exceptions occurring when dispatching to callback 
   * @param connector started when the relay is reset
   * @param taskCancel used to cancel pending scheduled tasks
   * @param executor used to execute callback handler tasks
   */
  public RequestRelay(
      DomainMessageSender sender,
      ResultCallback callback,
      LobbyClusterManager lobbyClient,
      GameContainerManager containerClient,
      ExceptionHandler errorHandler,
      Lifecycle connector,
      SessionListener taskCancel,
      TaskExecutor executor) {
    this.messageSender = sender;
    this.callback = callback;
    this.connector = connector;
    this.lobbyClient = lobbyClient;
    this.containerClient = containerClient;
    this.errorHandler = errorHandler;
    this.taskCanceller = taskCancel;
    this.executor = executor;
    this.pendingContainerRequests = new HashMap();
    this.pendingLobbyRequests = new HashMap();
  }

  /**
   * @see LobbyService#disconnect()
   */
  public void disconnect() {
    CounterMessage disconnect = new CounterMessage();
    // Disconnect also consumes a counter value, so the next request id is one higher than the id
    // sent here.
    disconnect.setValue(requestCounter++);
    messageSender.send(disconnect);
    
  }
  
  /**
   * @see LobbyService#createLobby(String, List, TableEventListener)
   */
  public void createLobby(String name, List initialInterests, TableEventListener eventListener) {
    lobbyClient.addClient(name, initialInterests, eventListener);
  }
  
  /**
   * @see LobbyService#joinLobby(long, TableView)
   */
  public void joinLobby(long tableId, TableView eventDispatcher) {
    // The cast keeps only the low 32 bits of tableId; for example 4294967297L becomes container 1.
    containerClient.createContainer(new GameContainerId((int) tableId), eventDispatcher);
  }
  
  /**
   * @see LobbyService#sendRequest(LobbyKey)
   */
  public void sendRequest(LobbyKey key) {
    // A second request for a key that is still pending is dropped, not queued. The caller only
    // gets the result of the first request.
    if (this.pendingLobbyRequests.containsKey(key)) {
      getLogger().debug("Ignoring request. Already has a pending metadata request for "
              + key.getOwner() + " " + key.getName());
      return;
    }
    int counter = this.requestCounter++;
    PendingRequest pending = new PendingRequest(counter);
    // The entry is stored before requestNodeId is called. A reply handled before this put would
    // find no entry and be discarded.
    this.pendingLobbyRequests.put(key, pending);
    LobbyInfoCallback lobbyCallback = new LobbyInfoCallback(this, key, counter, pending);
    lobbyClient.requestNodeId(key.getOwner(), lobbyCallback);
  }
  
  /**
   * @see LobbyService#leaveLobby(long)
   */
  public void leaveLobby(long tableId) {
    // Same 32-bit truncation as in joinLobby.
    GameContainerId containerId = new GameContainerId((int) tableId);
    
    // A repeated leaveLobby for a container that is still pending is dropped.
    if (this.pendingContainerRequests.containsKey(containerId)) {
      getLogger().debug(
          "Ignoring request. Already has a pending gamecontainer request for " + tableId);
      return;
    }
    int counter = this.requestCounter++;
    PendingRequest pending = new PendingRequest(counter);
    // Registered before requestNode for the same reason as in sendRequest.
    this.pendingContainerRequests.put(containerId, pending);
    ContainerInfoListener containerCallback =
        new ContainerInfoListener(this, counter, containerId, pending);
    containerClient.requestNode(containerId, containerCallback);
  }
  
  /**
   * Dispatches updated joined container information to the callback handler.
   * 
   * @param requestId identifies the request
   * @param list containing the joined containers
   */
  public void forwardJoinedContainers(int requestId, List list) {
    // With an empty list the callback is never called.
    if (list.isEmpty()) {
      getLogger().trace(
          "Not joined to " + "any GameContainers. Does not forward " + "joinedGameContainersInfoResponse");
      return;
    }
    List containers = new ArrayList();
    for (Iterator iterator = list.iterator(); iterator.hasNext();) {
      LobbyInfo containerInfo = (LobbyInfo) iterator.next();
      // Only containers that containerClient does not already hold are forwarded. For example,
      // joined [1, 2, 3] with 2 already held forwards [1, 3].
      if (!this.containerClient.hasContainer(new GameContainerId((int) containerInfo.getId()))) {
        containers.add(containerInfo);
      }
    }
    // If every container is already held, nothing is forwarded.
    if (containers.isEmpty()) {
      getLogger().trace("Already joined to GameContainers. Does not forward "
              + "joinedGameContainersInfoResponse");
      return;
    }
    // Callback exceptions go to errorHandler instead of propagating to the caller. This applies to
    // every dispatch below.
    try {
      this.callback.onJoinedGameContainers(containers);
    } catch (RuntimeException ex) {
      this.errorHandler.handleException(ex);
    }
  }
  
  /**
   * Dispatches gamecontainer information to callback.
   * 
   * @param info the gamecontainer information
   */
  public void forwardGameContainerInfo(LobbyInfo info) {
    try {
      this.callback.onCompletion(info);
    } catch (RuntimeException ex) {
      this.errorHandler.handleException(ex);
    }
  }
  
  /**
   * Handles gamecontainer information response.
   * 
   * @param corrId original request identifier
   * @param containerId gamecontainer id
   * @param info the gamecontainer meta data
   */
  public void onGameContainerInfo(int corrId, GameContainerId containerId, byte[] info) {
    PendingRequest request = (PendingRequest) this.pendingContainerRequests.get(containerId);
    // Drops replies with no pending entry or a different id. For example, a late reply to request
    // 4 is ignored once request 7 is pending for the same container.
    if (request == null || request.requestId != corrId) {
      getLogger().debug(
          "Received gameContainerInfo to non existing "
              + "request. Gamecontainer: " + containerId);
      return;
    }
    // The entry is removed before dispatch, so a callback that asks again for the same container
    // is not treated as a duplicate.
    this.pendingContainerRequests.remove(containerId);
    if (request.cancellable != null) {
      this.taskCanceller.cancel(request.cancellable);
    }
    try {
      this.callback.onGameContainerInfo(containerId.getId(), info);
    } catch (RuntimeException ex) {
      this.errorHandler.handleException(ex);
    }
  }
  
  /**
   * Handles failure to obtain gamecontainer information.
   * 
   * @param corrId original request identifier
   * @param containerId gamecontainer id
   * @param error what went wrong 
   */
  public void onGameContainerInfoFailed(int corrId, GameContainerId containerId,
          GameContainerError error) {
    // This path is also taken by ContainerTimeoutTask, failPendingRequests and failRequestsFor.
    // Whichever of reply, failure or timeout comes first wins; the rest hit this check.
    PendingRequest request = (PendingRequest) this.pendingContainerRequests.get(containerId);
    if (request == null || request.requestId != corrId) {
      getLogger().debug(
          "Received gameContainerInfoFailed to non "
              + "existing request. Gamecontainer: " + containerId + " Reason: " + error);
      return;
    }
    this.pendingContainerRequests.remove(containerId);
    if (request.cancellable != null) {
      this.taskCanceller.cancel(request.cancellable);
    }
    try {
      this.callback.onGameContainerInfoFailed(containerId.getId(), error);
    } catch (RuntimeException ex) {
      this.errorHandler.handleException(ex);
    }
  }
  
  /**
   * Handles lobby meta data response from back end.
   * 
   * @param corrId original request identifier
   * @param key lobby key
   * @param data the meta data
   */
  public void onLobbyMetaData(int corrId, LobbyKey key, byte[] data) {
    // Same id check as for containers, keyed by LobbyKey.
    PendingRequest request = (PendingRequest) this.pendingLobbyRequests.get(key);
    if (request == null || request.requestId != corrId) {
      getLogger().debug(
          "Received lobbyMetaData to non existing " + "request. Lobby: " + key.getOwner()
              + " Identifier: " + key.getName());
      return;
    }
    this.pendingLobbyRequests.remove(key);
    if (request.cancellable != null) {
      this.taskCanceller.cancel(request.cancellable);
    }
    try {
      this.callback.onLobbyMetaData(key, data);
    } catch (RuntimeException ex) {
      this.errorHandler.handleException(ex);
    }
  }
  
  /**
   * Handles failure to obtain lobby meta data.
   * 
   * @param corrId original request identifier
   * @param key lobby key
   * @param error what went wrong
   */
  public void onLobbyMetaDataFailed(int corrId, LobbyKey key, LobbyError error) {
    // This path is also used by LobbyTimeoutTask and the bulk failure methods; only the first
    // outcome for a request id is dispatched.
    PendingRequest request = (PendingRequest) this.pendingLobbyRequests.get(key);
    if (request == null || request.requestId != corrId) {
      getLogger().debug(
          "Received lobbyMetaDataFailed to non existing "
              + "request. Lobby: " + key.getOwner() + " Identifier: " + key.getName()
              + " Reason: " + error);
      return;
    }
    this.pendingLobbyRequests.remove(key);
    if (request.cancellable != null) {
      this.taskCanceller.cancel(request.cancellable);
    }
    try {
      this.callback.onLobbyMetaDataFailed(key, error);
    } catch (RuntimeException ex) {
      this.errorHandler.handleException(ex);
    }
  }
  
  /**
   * Resets the relay: replaces the callback with a no-op listener, clears the gamecontainer
   * state, disconnects the lobby clients and shuts down the scheduler and executor.
   */
  public void reset() {
    // The callback is replaced before the clients are cleared and disconnected, so anything
    // dispatched from then on reaches the NoOpListener.
    this.connector.start();
    this.callback = new NoOpListener();
    this.containerClient.clear();
    this.lobbyClient.disconnectAll(false);
    shutdownSchedulerAndExecutor();
  }
  
  /**
   * Cancels the pending scheduled tasks and schedules a new refresh task.
   */
  public void shutdownSchedulerAndExecutor() {
    // Pending scheduled tasks are cancelled before the refresh task is queued.
    this.taskCanceller.shutdown();
    this.executor.execute(new ContainerRefreshTask(this));
  }
  
  /**
   * Handles error events by logging them and dispatching them to callback handler, then resets
   * the relay.
   * 
   * @param exception the error
   */
  public void handleError(Exception exception) {
    getLogger().info(exception.toString(), exception);
    // RuntimeExceptions from onError are dropped so that reset() always runs.
    try {
      callback.onError(exception);
    } catch (RuntimeException ignore) {};
    reset();
  }
  
  /**
   * Dispatches connection event to the callback.
   * 
   * @param event the connection event
   */
  public void forwardConnectionEvent(SystemMessage event) {
    try {
      this.callback.onSystemMessage(event);
    } catch (RuntimeException ex) {
      this.errorHandler.handleException(ex);
    }
  }
  
  /**
   * Fails the pending requests by dispatching a connect failed event for existing requests to the
   * callback handler.
   */
  public void failPendingRequests() {
    // Iterates over a copy because onGameContainerInfoFailed removes entries from the live map.
    // Iterating the map itself would throw ConcurrentModificationException.
    for (Iterator it = new HashMap(this.pendingContainerRequests).entrySet().iterator(); it
        .hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();

      PendingRequest pending = ((PendingRequest) entry.getValue());
      GameContainerId container = (GameContainerId) entry.getKey();
      // The stored requestId is passed so that the id check in the failure handler accepts it.
      onGameContainerInfoFailed(pending.requestId, container, GameContainerError.CONNECT_FAILED);
    }
    // Uses a copy for the same reason as the container loop.
    for (Iterator it = new HashMap(this.pendingLobbyRequests).entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();

      PendingRequest pending = ((PendingRequest) entry.getValue());
      LobbyKey lobbyKey = (LobbyKey) entry.getKey();
      onLobbyMetaDataFailed(pending.requestId, lobbyKey, LobbyError.CONNECT_FAILED);
    }
  }
  
  /**
   * Fails the requests related to the given {@link Acknowledgement} by dispatching an error event.
   * 
   * @param acknowledgement for the msg sent to the server
   */
  public void failRequestsFor(Acknowledgement acknowledgement) {
    for (Iterator it = new HashMap(this.pendingContainerRequests).entrySet().iterator(); it
        .hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      // Only requests whose acknowledgement equals the given one are failed. A request with a null
      // acknowledgement never matches.
      if (acknowledgement.equals(((PendingRequest) entry.getValue()).acknowledgement)) {
        onGameContainerInfoFailed(((PendingRequest) entry.getValue()).requestId,
            (GameContainerId) entry.getKey(), GameContainerError.CONNECT_FAILED);
      }
    }
    // Iterates over a copy, as in failPendingRequests.
    for (Iterator it = new HashMap(this.pendingLobbyRequests).entrySet().iterator(); it.hasNext();) {
      Map.Entry entry = (Map.Entry) it.next();
      if (acknowledgement.equals(((PendingRequest) entry.getValue()).acknowledgement)) {
        onLobbyMetaDataFailed(((PendingRequest) entry.getValue()).requestId,
            (LobbyKey) entry.getKey(), LobbyError.CONNECT_FAILED);
      }
    }
  }
  
  /**
   * The logger is looked up from DependencySingleton on every call.
   */
  final Logger2 getLogger() {
    return DependencySingleton.getInstance().getLogger(this);
  }
}
