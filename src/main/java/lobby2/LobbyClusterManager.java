/*
 * Keeps one InterestManager per lobby name and resolves which node serves each lobby. A node-id
 * lookup sends a LabeledMessage labelled with the lobby name and carrying a request id, then waits
 * up to ten seconds; the reply, error or timeout reaches every listener queued for that lobby, and
 * replies with an outdated id are ignored. As a session listener it indexes managers by request id
 * when their handles are added. Node or service outages disconnect the affected clients.
 */
package lobby2;

import app.interest.InterestManager;
import app.interest.LobbyHandle;
import app.net.listener.TableEventListener;
import app.net.messaging.DomainMessageSender;
import app.error3.ExceptionHandler;
import app.executor.TaskExecutor;
import app.property.ErrorCode;
import app.session.TaskHandle;
import com.melvanix.client.dependencies.DependencySingleton;
import com.melvanix.gfp.client.Acknowledgement;
import logging4.Logger2;
import net.ixvatra.LabeledMessage;
import session.NotFoundException;
import session.SessionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class LobbyClusterManager implements SessionListener {
   /**
    * Request id to manager (filled by onAdded) beside lobby name to manager (filled by addClient);
    * pendingRequests holds at most one lookup per lobby name.
    */
   private final Map clientsById;
   private final Map clientsByName;
   private final Map pendingRequests;
   /**
    * Client ids and lookup request ids are drawn from this one sequence, so a client id and a
    * request id are distinct.
    */
   private int nextClientId = 0;
   private final ExceptionHandler exceptionHandler;
   private final DomainMessageSender messageSender;
   private app.session.SessionListener timer;
   TaskExecutor taskQueue;

   public LobbyClusterManager(DomainMessageSender messageSender, ExceptionHandler exceptionHandler, app.session.SessionListener timer, TaskExecutor taskQueue) {
      this.messageSender = messageSender;
      this.exceptionHandler = exceptionHandler;
      this.timer = timer;
      this.taskQueue = taskQueue;
      this.clientsById = new HashMap();
      this.clientsByName = new HashMap();
      this.pendingRequests = new HashMap();
   }

   /**
    * If no client has the handle's name, null is stored under the id and getClientById later
    * throws NotFoundException for it.
    */
   public void onAdded(Object handle) {
      LobbyHandle lobbyHandle = (LobbyHandle)handle;
      InterestManager o = (InterestManager)this.clientsByName.get(lobbyHandle.getName());
      this.clientsById.put(lobbyHandle.getRequestId(), o);
   }

   public void onRemoved(Object handle) {
      LobbyHandle lobbyHandle = (LobbyHandle)handle;
      this.clientsByName.remove(lobbyHandle.getName());
      // Removed by id only when the handle has one; the by-name entry goes either way.
      if (lobbyHandle.getRequestId() != null) {
         this.clientsById.remove(lobbyHandle.getRequestId());
      }

   }

   /**
    * A duplicate name fails at once with CLIENT_ALREADY_JOINED. Otherwise the manager is stored by
    * name and passed itself as the lookup listener, so it learns its node when the reply arrives.
    */
   public void addClient(String name, List initialInterests, TableEventListener listener) {
      if (this.clientsByName.containsKey(name)) {
         listener.onConnectFailed(ErrorCode.CLIENT_ALREADY_JOINED);
      } else {
         LobbyHandle lobbyHandle = new LobbyHandle(name);
         InterestManager manager = new InterestManager(nextClientId++, this.messageSender, lobbyHandle, initialInterests, listener, this.exceptionHandler, this.taskQueue, this.timer);
         manager.addListener((SessionListener)this);
         this.clientsByName.put(name, manager);
         this.requestNodeId(name, manager);
      }

   }

   /**
    * Coalesces lookups per lobby: only the first caller sends a message and starts the timeout,
    * and later callers are just added as listeners. Example: two calls for one lobby before a
    * reply send one message, and both listeners hear the result.
    */
   public void requestNodeId(String name, LobbyClusterListener callback) {
      PendingNodeRequest request = (PendingNodeRequest)this.pendingRequests.get(name);
      if (request == null) {
         int requestId = this.nextClientId++;
         LabeledMessage message = new LabeledMessage();
         message.setLabel(name);
         message.setPriority(requestId);
         this.messageSender.send(message);
         // The callback keeps the request id so a late timeout cannot fail a newer lookup for the
         // same lobby.
         TaskHandle timeoutHandle = this.timer.schedule(new NodeRequestCallback(this, name, requestId), 10000L);
         request = new PendingNodeRequest(requestId, timeoutHandle);
         this.pendingRequests.put(name, request);
      }

      request.addListener(callback);
   }

   public InterestManager getClient(String lobbyName) throws NotFoundException {
      InterestManager client = (InterestManager)this.clientsByName.get(lobbyName);
      if (client != null) {
         return client;
      } else {
         throw new NotFoundException(lobbyName);
      }
   }

   public InterestManager getClientById(Object id) throws NotFoundException {
      InterestManager manager = (InterestManager)this.clientsById.get(id);
      if (manager != null) {
         return manager;
      } else {
         throw new NotFoundException(id);
      }
   }

   /**
    * Cancels every lookup timeout and drops pending lookups without telling their listeners. Each
    * manager is unhooked before leaveLobby so an onRemoved it fires cannot change clientsByName
    * during this loop.
    */
   public void disconnectAll(boolean notifyDisposed) {
      Iterator iterator = this.pendingRequests.values().iterator();

      while(iterator.hasNext()) {
         PendingNodeRequest request = (PendingNodeRequest)iterator.next();
         this.timer.cancel(request.timeoutHandle);
      }

      this.pendingRequests.clear();
      iterator = this.clientsByName.values().iterator();

      while(iterator.hasNext()) {
         InterestManager manager = (InterestManager)iterator.next();
         manager.removeListener((SessionListener)this);
         manager.leaveLobby(notifyDisposed);
      }

      this.clientsByName.clear();
      this.clientsById.clear();
   }

   public void onNodeIdResponse(int requestId, String lobbyName, Acknowledgement nodeId) {
      this.getLogger().debug("Got nodeId " + nodeId + " for lobby " + lobbyName);
      PendingNodeRequest request = (PendingNodeRequest)this.pendingRequests.get(lobbyName);
      // Example: timed-out lookup 3 was replaced by lookup 7, so a late reply for 3 is ignored.
      if (request == null || request.requestId != requestId) {
         this.getLogger().debug("Ignoring LobbyClusterNodeIdResponse. No pending requests for lobby " + lobbyName);
         return;
      }

      // Removed before notifying so a listener that asks again starts a fresh lookup instead of
      // joining this finished one.
      this.pendingRequests.remove(lobbyName);
      this.timer.cancel(request.timeoutHandle);
      Iterator iterator = request.listeners.iterator();

      while(iterator.hasNext()) {
         LobbyClusterListener listener = (LobbyClusterListener)iterator.next();
         listener.onNodeId(lobbyName, nodeId);
      }

   }

   /**
    * Same matching as onNodeIdResponse; the timeout task also reports through here with TIMED_OUT.
    */
   public void onNodeIdError(int requestId, String lobbyName, ErrorCode reason) {
      this.getLogger().debug("NodeId for lobby " + lobbyName + " not found. Reason: " + reason);
      PendingNodeRequest request = (PendingNodeRequest)this.pendingRequests.get(lobbyName);
      if (request == null || request.requestId != requestId) {
         this.getLogger().debug("Ignoring LobbyClusterNodeIdResponse. No pending requests for lobby " + lobbyName);
         return;
      }

      this.pendingRequests.remove(lobbyName);
      this.timer.cancel(request.timeoutHandle);
      Iterator iterator = request.listeners.iterator();

      while(iterator.hasNext()) {
         LobbyClusterListener listener = (LobbyClusterListener)iterator.next();
         listener.onNodeIdFailed(lobbyName, reason);
      }

   }

   public void onNodeUnreachable(Acknowledgement nodeId) {
      if (this.getLogger().isEnabled()) {
         this.getLogger().trace("Node unreachable: " + nodeId);
      }

      // Iterates a copy because disconnect may change the client maps.
      List clients = new ArrayList(this.clientsByName.values());
      Iterator iterator = clients.iterator();

      while(iterator.hasNext()) {
         InterestManager manager = (InterestManager)iterator.next();
         if (manager.getConnection() != null && manager.getConnection().equals(nodeId)) {
            manager.disconnect();
         }
      }

   }

   public void onServiceUnreachable() {
      if (this.getLogger().isEnabled()) {
         this.getLogger().trace("Service unreachable");
      }

      // Pending lookups are copied and cleared before any listener runs, and each is failed with
      // CONNECTION_FAILED after its timeout is cancelled.
      Iterator requestIterator = new HashMap(this.pendingRequests).entrySet().iterator();
      this.pendingRequests.clear();

      while(requestIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)requestIterator.next();
         this.timer.cancel(((PendingNodeRequest)entry.getValue()).timeoutHandle);
         Iterator listenerIterator = ((PendingNodeRequest)entry.getValue()).listeners.iterator();

         while(listenerIterator.hasNext()) {
            LobbyClusterListener listener = (LobbyClusterListener)listenerIterator.next();
            listener.onNodeIdFailed((String)entry.getKey(), ErrorCode.CONNECTION_FAILED);
         }
      }

      List clientsCopy = new ArrayList(this.clientsByName.values());
      Iterator clientIterator = clientsCopy.iterator();

      while(clientIterator.hasNext()) {
         InterestManager client = (InterestManager)clientIterator.next();
         client.disconnect();
      }

      // Clients are dropped from both indexes after disconnecting, so later lookups by name or id
      // throw NotFoundException.
      this.clientsByName.clear();
      this.clientsById.clear();
   }

   /**
    * Fetched from the dependency singleton on each call rather than cached.
    */
   final Logger2 getLogger() {
      return DependencySingleton.getInstance().getLogger(this);
   }
}
