/*
 * Runs one addon's connection lifecycle. addListener registers for status events, asks for the
 * addon's services and starts a 10000 ms timeout. sendToAll accepts the reply, records the master
 * node and hands a ServiceSession to the ChannelMonitor. A join takes three steps: join sends a
 * lookup and records a PendingJoin by channel name, notifyPlayer sends the join request to the
 * hosting node, and sendMessage completes the join and stores a ChannelEntry by service and
 * channel; registerHandler fails the join instead. Node loss, service loss and disconnect end in
 * dispose, which nulls addonSession so later calls that need it throw ConnectionException.
 */
package addon;

import app.channel.ChannelCreateError;
import app.channel.ChannelEventListener;
import app.channel.ChannelKey;
import app.channel.ChannelMonitor;
import app.channel.Identifiable;
import app.channel.Payload;
import app.channel.ServiceError;
import app.executor2.Executor2;
import app.logging.LogManager;
import app.logging.Logger2;
import app.message2.ChannelLookupRequest;
import app.message2.ChannelLookupRequestImpl;
import app.message2.GetServicesRequest;
import app.message2.GetServicesRequestImpl;
import app.message2.JoinChannelRequest;
import app.message2.JoinChannelRequestImpl;
import app.message2.Message;
import com.melvanix.gfp.client.Acknowledgement;
import connection2.ConnectionException;
import connection2.ListenerRegistry;
import connection2.StatusListener;
import connection2.TableConnection;
import app.session.TaskHandle;
import app.session.SessionListener;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AddonManager implements TableConnection, StatusListener {

    /**
     * Package-visible so GetServicesTimeout can log its timeout under this class.
     */
    static final Logger2 log = LogManager.getLogger(AddonManager.class);

    /**
     * Identifiable services, filled once by sendToAll; empty means no reply has been accepted yet,
     * and dispose empties it again.
     */
    private final Set services; 

    /**
     * Maps ServiceChannelKey (service plus channel name) to ChannelEntry for each channel whose
     * join has completed; sendData routes incoming data through it.
     */
    private final Map channels;

    private final SessionListener timer;

    final ChannelKey addon;

    /**
     * Receives the outcome callbacks: onConnected, notifyConnectFailed, notifyDisconnected and
     * onServiceMessage.
     */
    final ChannelMonitor listener;

    final Executor2 taskExecutor;

    /**
     * Connection registry, set by addListener and nulled by dispose or GetServicesTimeout; most
     * methods treat null as "not live" and throw or ignore.
     */
    ListenerRegistry addonSession;

    /**
     * Keyed by channel name alone, so only one join per channel name can be pending at a time.
     */
    private final PendingRequests pendingJoins;

    /**
     * Node that delivered the services; while it is null a loss is reported as a failed connect,
     * and once set as a disconnect.
     */
    private Acknowledgement masterNode;

    private TaskHandle timeoutHandle;

    /**
     * Only stores its collaborators; nothing is sent until addListener is called.
     */
    public AddonManager(ChannelKey aAddon, ChannelMonitor addonSession, Executor2 aTaskExecutor, SessionListener aScheduler) {
        addon = aAddon;
        listener = addonSession;
        taskExecutor = aTaskExecutor;
        timer = aScheduler;
        channels = new HashMap();
        services = new HashSet();
        pendingJoins = new PendingRequests(aScheduler);
    }

    public void addListener(ListenerRegistry aListener) {
        addonSession = aListener;
        if (log.isDebugEnabled()) {
            log.debug("Intializing addon manager");
        }
        // Registers for node and service loss before sending, so a loss while the request is
        // outstanding still reaches onEvent or onClosed.
        addonSession.addStatusListener(this);
        GetServicesRequest request = new GetServicesRequestImpl();
        request.setName(addon.getKey());
        addonSession.addHandler(request);
        // If sendToAll does not cancel this first, ServicesTimeoutHandler runs GetServicesTimeout,
        // which reports TIMED_OUT.
        timeoutHandle = timer.schedule(new ServicesTimeoutHandler(this), 10000L);
    }

    /**
     * Accepts the service list only once: a later call with services already registered throws,
     * and an empty list reports UNKNOWN_SERVICE and leaves masterNode null.
     */
    public void sendToAll(Acknowledgement aNode, Set aServices) throws ConnectionException {
        // The timeout is cancelled before any check, so even a reply that is rejected below stops
        // it.
        if (timeoutHandle != null) {
            timer.cancel(timeoutHandle);
            timeoutHandle = null;
        }
        if (addonSession == null) {
            throw new ConnectionException("Addon manager not initialized or already disposed");
        }
        if (services.isEmpty()) {
            if (aServices.isEmpty()) {
                log.info("No services for addon [" + addon.getKey() + "] registered. Notifying connect failed!");
                listener.notifyConnectFailed(ServiceError.UNKNOWN_SERVICE);
            } else {
                log.debug("Registering " + aServices.size() + " services for addon ["
                    + addon.getKey() + "] received from node [" + aNode + "]");
                masterNode = aNode;
                services.addAll(aServices);
                ServiceSession session = new ServiceSession(addon, aNode, aServices, this,
                    taskExecutor, addonSession);
                listener.onConnected(session);
            }
        } else {
            throw new ConnectionException("Services already registrered");
        }
    }

    /**
     * Linear search by id that returns the first match; throws when no service has that id,
     * including after dispose has emptied the set.
     */
    public Identifiable getPlayer(int aServiceId) throws ConnectionException {
        Identifiable service = null;
        Iterator i = services.iterator();
        while (i.hasNext()) {
            Identifiable entry = (Identifiable)i.next();
            if (entry.getId() == aServiceId) {
                service = entry;
                break;
            }
        }
        if (service == null) {
            throw new ConnectionException("Service [" + aServiceId + "] not registered for addon [" + addon + "]");
        }
        return service;
    }

    /**
     * Called when the hosting node confirms a join. take removes the pending request and cancels
     * its expiry before the checks below, so if any of them throws, the request is no longer
     * pending and its listener is not told.
     */
    public void sendMessage(Acknowledgement aNode, Identifiable aService, String aChannelName)
            throws ConnectionException {
        if (log.isDebugEnabled()) {
            log.debug("Registering channel [" + aChannelName + "] for service ["
                + aService.getName() + "] on node [" + aNode + "]");
        }
        ServiceChannelKey key = new ServiceChannelKey(aService, aChannelName);
        PendingRequest request = pendingJoins.take(aChannelName);
        if (channels.containsKey(key)) {
            throw new ConnectionException("Channel [" + aChannelName + "] already registered.");
        }
        if (request == null) {
            throw new ConnectionException("No pending request for channel [" + aChannelName
                + "]. Request might have timed out or been removed.");
        }
        if (addonSession == null) {
            throw new ConnectionException("Addon manager not initialized or already disposed");
        }
        ChannelSubscription subscription = new ChannelSubscription(addon, aNode, aService, aChannelName,
            addonSession, this, taskExecutor);
        // complete passes the listener to subscription.onJoined, calls the listener's
        // onChannelJoined with the subscription, and returns that listener.
        ChannelEventListener joinListener = request.complete(subscription);

        // The same subscription fills both slots: as an ApplicationListener for leaving, and as a
        // StatusListener closed on master-node loss.
        channels.put(key, new ChannelEntry(joinListener, subscription, aNode, subscription));
    }

    /**
     * Removing a key that is not present does nothing; this is called by ChannelSubscription on
     * connection loss and by LeaveChannelTask.
     */
    public void deregisterChannel(Identifiable aService, String aChannelName) {
        if (log.isDebugEnabled()) {
            log.debug("Deregistering channel [" + aChannelName + "] for service ["
                + aService.getName() + "]");
        }
        ServiceChannelKey key = new ServiceChannelKey(aService, aChannelName);
        channels.remove(key);
    }

    /**
     * The node reported a channel-create error. The matching pending join fails with that error;
     * if the join already expired or completed, take returns null and nothing happens.
     */
    public void registerHandler(String aChannelName, ChannelCreateError aError) {
        PendingRequest request = pendingJoins.take(aChannelName);

        if (request != null) {
            request.fail(aError);
        }
    }

    /**
     * A join goes ahead only if no join for this channel name is pending and this service has no
     * entry for it. A pending join for the same name under another service also yields
     * ALREADY_JOINED.
     */
    public void join(Identifiable aService, String aChannelName, ChannelEventListener aListener)
            throws ConnectionException {
        ServiceChannelKey key = new ServiceChannelKey(aService, aChannelName);

        if (!pendingJoins.contains(aChannelName) && !channels.containsKey(key)) {
            if (log.isDebugEnabled()) {
                log.debug("Sending ChannelLookupRequest for channel " + aChannelName);
            }
            ChannelLookupRequest request = new ChannelLookupRequestImpl();
            request.setName(addon.getKey());
            request.setChannel(aChannelName);
            request.setCode(aService.getId());
            // The lookup is sent before the join is recorded. If sending throws, nothing is
            // recorded and JoinChannelTask reports SERVER_CONNECTION_ERROR.
            sendRequest(request);
            // Starts a 10000 ms expiry that fails the join with CLIENT_TIMEOUT unless a reply
            // takes it first.
            pendingJoins.add(new PendingJoin(aChannelName, aListener));
        } else {
            log.info("Client is already joined or in the process of joining channel " + aChannelName);
            aListener.onError(ChannelCreateError.ALREADY_JOINED);
        }
    }

    /**
     * Reply to the lookup, naming the node that hosts the channel. It is acted on only while the
     * join is still pending; a reply after expiry or failure is dropped.
     */
    public void notifyPlayer(Acknowledgement aNode, Identifiable aService, String aChannelName) {
        if (log.isDebugEnabled()) {
            log.debug("Registering channel node [" + aNode + "] for channel [" + aChannelName + "]");
        }

        if (pendingJoins.contains(aChannelName)) {
            try {
                if (log.isDebugEnabled()) {
                    log.debug("Sending JoinChannelRequest for channel " + aChannelName + " to node "
                            + aNode);
                }
                JoinChannelRequest request = new JoinChannelRequestImpl();
                request.setName(addon.getKey());
                request.setChannel(aChannelName);
                request.setCode(aService.getId());
                sendRequest(aNode, request);
            } catch (ConnectionException ex) {
                PendingRequest pendingJoin = pendingJoins.take(aChannelName);
                if (pendingJoin != null) {
                    pendingJoin.fail(ChannelCreateError.SERVER_CONNECTION_ERROR);
                }
            }
        }
    }

    /**
     * Delivers incoming channel data to the join listener stored for this service and channel.
     * Data for a channel that was never joined, or was already left, throws; aNode is used only in
     * the log.
     */
    public void sendData(Acknowledgement aNode, Identifiable aService, String aChannelName, byte[] aData)
            throws ConnectionException {
        if (log.isDebugEnabled()) {
            log.debug("Received channel message on channel [" + aChannelName + "] for service ["
                + aService + "] from node [" + aNode + "]");
        }
        ServiceChannelKey key = new ServiceChannelKey(aService, aChannelName);
        ChannelEntry entry = (ChannelEntry)channels.get(key);

        if (entry != null) {
            entry
                .getJoinListener()
                .onMessage(aChannelName, new Payload(aData));
        } else {
            throw new ConnectionException("Channel [" + aChannelName + "] not registered");
        }
    }

    /**
     * Service-level data is not tied to a channel and goes straight to the monitor; aNode is not
     * used.
     */
    public void broadcastData(Acknowledgement aNode, Identifiable aService, byte[] aData) {
        listener.onServiceMessage(aService, new Payload(aData));
    }

    /**
     * Leaves every joined channel and then disposes. leave only queues a LeaveChannelTask, so the
     * actual leaves run later on the executor, after this method returns.
     */
    public void disconnect() {
        if (log.isDebugEnabled()) {
            log.debug("Destroying addon manager");
        }

        // The entries are copied before the map is cleared. When the queued leaves later call
        // deregisterChannel, they find nothing to remove.
        Set entries = new HashSet(channels.values());
        channels.clear();

        if (log.isDebugEnabled()) {
            log.debug("Leaving " + entries.size() + " channels");
        }

        Iterator i = entries.iterator();
        while (i.hasNext()) {
            ChannelEntry entry = (ChannelEntry)i.next();
            entry.getSubscription().leave();
        }

        dispose();
    }

    /**
     * A node became unreachable. Before services are accepted, any node loss fails the connect
     * with NODE_UNREACHABLE. After that, only the master node's loss is handled here; each
     * ChannelSubscription handles the loss of its own node.
     */
    public void onEvent(Acknowledgement aNode) {
        if (addonSession != null) {
            if (masterNode == null) {
                log.info("Node " + aNode.getName() + " unreachable. Notifying connectFailed!");
                listener.notifyConnectFailed(ServiceError.NODE_UNREACHABLE);
            } else if (aNode.equals(masterNode)) {
                log.info("Master node, " + aNode.getName() + ", unreachable. Notifying serviceUnreachable!");
                // Channels hosted on other nodes are closed here as well
                Iterator i = new HashMap(channels).entrySet().iterator();
                while (i.hasNext()) {
                    Map.Entry entry = (Map.Entry)i.next();
                    StatusListener subscriber = ((ChannelEntry)entry.getValue()).getSubscriber();
                    if (!((ChannelEntry)entry.getValue()).getNode().equals(aNode)) {
                        subscriber.onClosed();
                    }
                }
                // masterNode is set here, so onClosed reports a disconnect, fails the pending
                // joins and disposes.
                this.onClosed();
            }
        } else if (log.isDebugEnabled()) {
            log.debug("Addon manager not initialized or already disposed. Ignoring serviceUnreachable-notification");
        }
    }

    /**
     * The service became unreachable: the monitor is told, every pending join fails with
     * SERVER_CONNECTION_ERROR, and the manager is disposed. Once disposed, further calls are only
     * logged.
     */
    public void onClosed() {
        if (addonSession != null) {
            if (masterNode == null) {
                log.info("Service unreachable. Notifying connectFailed!");
                listener.notifyConnectFailed(ServiceError.SERVICE_UNREACHABLE);
            } else {
                log.info("Service unreachable. Notifying disconnected!");
                listener.notifyDisconnected(ServiceError.SERVICE_UNREACHABLE);
            }
            // removeAll cancels each expiry, so every pending listener is failed here and not
            // again by its timeout.
            Iterator i = pendingJoins.removeAll().iterator();
            while (i.hasNext()) {
                PendingRequest request = (PendingRequest)i.next();
                request.fail(ChannelCreateError.SERVER_CONNECTION_ERROR);
            }
            dispose();
        } else if (log.isDebugEnabled()) {
            log.debug("Addon manager not initialized or already disposed. Ignoring serviceUnreachable-notification");
        }
    }

    /**
     * Resets to the disposed state without telling the monitor or any listener; callers that need
     * to notify do so before calling this.
     */
    private void dispose() {
        if (log.isDebugEnabled()) {
            log.debug("Disposing addon...");
        }
        if (timeoutHandle != null) {
            timer.cancel(timeoutHandle);
        }
        // The returned requests are dropped, so on this path pending join listeners get no
        // callback.
        pendingJoins.removeAll();
        channels.clear();
        services.clear();
        masterNode = null;
        addonSession = null;
    }

    private void sendRequest(Message aRequest) throws ConnectionException {
        sendRequest(null, aRequest);
    }

    /**
     * With a node, the request is dispatched to that node; without one it goes through addHandler.
     * Either way it throws once the manager has been disposed.
     */
    private void sendRequest(Acknowledgement aNode, Message aRequest) throws ConnectionException {
        ListenerRegistry connection = addonSession;
        if (connection != null) {
            if (aNode != null) {
                addonSession.dispatch(aNode, aRequest);
            } else {
                addonSession.addHandler(aRequest);
            }
        } else {
            throw new ConnectionException("Addon manager not initialized or already disposed");
        }
    }
}
