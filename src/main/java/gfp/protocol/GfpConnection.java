/*
 * Client end of a framed server connection: requests, service messages and protocol lists are
 * encoded by MessageEncoder and sent through the ConnectionManager, while incoming bytes go to a
 * FrameParser that reports back through the ServerListener methods here. Login and all connect,
 * disconnect and failure events go to a StateContext, whose isConnected and isActive answers gate
 * sending and receiving. The send and receive paths share three maps: HTTP routes by internal
 * request id, node mappings by node request id, and stream listeners by service name. After
 * schedulePing, handle runs each second to ping or drop an idle link until cancelPing.
 */
package gfp.protocol;

import app.transport.PendingRequest;
import app.transport.RequestChannel;
import app.transport.ResponseCallback;
import com.melvanix.gfp.client.Acknowledgement;
import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.ErrorCode;
import com.melvanix.gfp.client.ProtocolVersion;
import com.melvanix.gfp.client.ReplyListener;
import com.melvanix.gfp.client.StreamListener;
import logging.facade.LogManager;
import logging.facade.Logger2;
import net.evdavel.ConnectionCallback;
import net.evdavel.ConnectionManager;
import taskqueue.Dispatcher;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GfpConnection implements ResponseCallback, ServerListener, ConnectionCallback, app.net.GfpConnection {
    final Logger2 log = LogManager.getLogger(GfpConnection.class);
    final MessageEncoder encoder;
    final ConnectionManager transport;
    private final Dispatcher executor;
    private final RequestChannel scheduler;
    /**
     * Handle of the next scheduled keepalive tick, or null when none is scheduled; schedulePing
     * uses the null check to avoid starting a second chain.
     */
    private PendingRequest pingHandle;
    /**
     * Not final: replaced by a fresh parser after a decode error so no partial frame from the
     * failed stream is carried into later data.
     */
    private FrameParser packetDecoder;
    final String host;
    final int port;
    /**
     * Millisecond timestamps of the last received data and the last sent message; both start at 0
     * and are compared with the clock in handle.
     */
    private long lastReceived;
    private long lastSent;
    /**
     * Internal request id to a ChannelRoute holding the caller's own id and listener;
     * onHttpResponse removes each entry when its response arrives.
     */
    private final Map pendingHttp;
    private final ConnectionState state;
    /**
     * Node request id (boxed Integer) to an AuthResult with service name and node; filled by
     * onNodeMapping, read by onStreamData and cleared on disconnect.
     */
    final Map nodeMappings;
    /**
     * Service name to the StreamListener given to registerService; stream data, node loss and
     * service closure are routed through it.
     */
    final Map services;
    /**
     * Protocol name to ProtocolVersion, merged by updateList whether or not the link is up.
     */
    final Map protocols;
    /**
     * Source of internal HTTP request ids, starting at 0 and advanced by nextRequestId.
     */
    private int requestCounter;
    public GfpConnection(ConnectionManager transport, InetSocketAddress address, Dispatcher executor, RequestChannel scheduler) {
        this.transport = transport;
        this.executor = executor;
        this.scheduler = scheduler;
        this.pingHandle = null;
        this.pendingHttp = new HashMap();
        this.encoder = new MessageEncoder();
        this.host = address.getAddress().getHostAddress();
        this.port = address.getPort();
        this.packetDecoder = new FrameParser(this);
        // The context is built before its first state because DisconnectedState takes the context
        // itself; the connection starts disconnected.
        StateContext stateContext = new StateContext(this);
        stateContext.setState(new DisconnectedState(this, stateContext));
        this.state = stateContext;
        this.nodeMappings = new HashMap();
        this.services = new HashMap();
        this.protocols = new HashMap();
        this.requestCounter = 0;
    }

    public void login(Map data, ClientListener callback) {
        this.state.login(data, callback);
    }

    /**
     * Sends an HTTP-style request under a fresh internal id so ids chosen by different callers
     * cannot collide; the route keeps the caller's requestId for the reply. When not connected
     * nothing is stored or sent and the callback fails at once with the caller's id.
     */
    public void sendRequest(int requestId, String serviceName, String url, Map requestData, ReplyListener callback) {
        if (this.state.isConnected()) {
            int nodeRequestId = this.nextRequestId();
            // Registered before the bytes go out so the route already exists whenever the response
            // is handled.
            this.pendingHttp.put(nodeRequestId, new ChannelRoute(requestId, callback));
            if (this.log.isDebugEnabled()) {
                this.log.debug("Posting HTTP GET to service \'" + serviceName + "\'");
            }

            byte[] data = this.encoder.encodeHttpRequest(nodeRequestId, serviceName, url, requestData);
            this.transport.sendData(this, data);
        } else {
            callback.onRequestFailed(requestId);
        }

    }

    /**
     * Same flow as sendRequest, with a request body encoded after the request data.
     */
    public void sendUpload(int requestId, String serviceName, String url, Map requestData, byte[] body, ReplyListener callback) {
        if (this.state.isConnected()) {
            int nodeRequestId = this.nextRequestId();
            this.pendingHttp.put(nodeRequestId, new ChannelRoute(requestId, callback));
            if (this.log.isDebugEnabled()) {
                this.log.debug("Posting HTTP POST to service \'" + serviceName + "\'");
            }

            byte[] data = this.encoder.encodeHttpRequestWithData(nodeRequestId, serviceName, url, requestData, body);
            this.transport.sendData(this, data);
        } else {
            callback.onRequestFailed(requestId);
        }

    }

    /**
     * Sends a payload addressed by the key's name. When not connected the message is dropped and
     * that service's listener, if registered, gets onClose instead.
     */
    public void sendMessage(ClientKey key, byte[] msg) {
        if (this.state.isConnected()) {
            if (this.log.isDebugEnabled()) {
                this.log.debug("Sending message to server, size: " + msg.length);
            }

            byte[] data = this.encoder.encodeDataPacket(key.getName(), msg);
            this.transport.sendData(this, data);
            // Outgoing traffic postpones the keepalive ping in handle.
            this.lastSent = System.currentTimeMillis();
        } else {
            StreamListener service = (StreamListener)this.services.get(key.getName());
            if (service != null) {
                service.onClose();
            }
        }

    }

    /**
     * Like sendMessage but aimed at one node; when not connected the service is told that node is
     * lost rather than closed.
     */
    public void sendMessageWithAck(ClientKey key, Acknowledgement nodeId, byte[] msg) {
        if (this.state.isConnected()) {
            if (this.log.isDebugEnabled()) {
                this.log.debug("Sending message to server, size: " + msg.length);
            }

            byte[] data = this.encoder.encodeStreamPacket(key.getName(), nodeId.getValue(), msg);
            this.transport.sendData(this, data);
            this.lastSent = System.currentTimeMillis();
        } else {
            StreamListener service = (StreamListener)this.services.get(key.getName());
            if (service != null) {
                service.onNodeLost(nodeId);
            }
        }

    }

    /**
     * The local map is updated first so the protocols are kept even while offline; only the given
     * collection, not the whole map, is encoded and sent, and only when connected.
     */
    public void updateList(Collection protocols0) {
        if (this.log.isDebugEnabled()) {
            this.log.debug("Adding supported protocols: " + protocols0);
        }

        Iterator iterator = protocols0.iterator();

        while (iterator.hasNext()) {
            ProtocolVersion p = (ProtocolVersion)iterator.next();
            this.protocols.put(p.getName(), p);
        }

        if (this.state.isConnected()) {
            byte[] msg = this.encoder.encodeList(protocols0);
            this.transport.sendData(this, msg);
            this.lastSent = System.currentTimeMillis();
        }

    }

    /**
     * Cancels the ping first so no keepalive tick fires mid-teardown, queues the logout message
     * before the close, and drops node mappings since they belong to this session; the close uses
     * LOGOUT as its reason.
     */
    public void disconnect() {
        this.cancelPing();
        byte[] msg = this.encoder.encodeLogout();
        this.log.debug("Sending disconnect message");
        this.transport.sendData(this, msg);
        this.nodeMappings.clear();
        this.transport.closeConnection(this, ErrorCode.LOGOUT);
    }

    public void onOpened() {
        this.state.onConnected();
    }

    public void onReceived(byte[] packet) {
        this.receiveData(packet, 0, packet.length);
    }

    public void receiveData(byte[] packet, int index, int size) {
        // Any incoming bytes count as liveness, even when the state is not active and the data is
        // then ignored.
        this.lastReceived = System.currentTimeMillis();
        if (this.state.isActive()) {
            if (this.log.isDebugEnabled()) {
                this.log.debug("Packet received, size: " + size);
            }

            try {
                this.packetDecoder.feed(packet, index, size);
            } catch (IOException e) {
                // A decode error leaves the stream unusable: the parser is reset, the state is
                // told first, then the transport closes with CONNECTION_ERROR.
                this.log.info("Failed to dispatch data", e);
                this.packetDecoder = new FrameParser(this);
                this.state.onDisconnected(ErrorCode.CONNECTION_ERROR);
                this.transport.closeConnection(this, ErrorCode.CONNECTION_ERROR);
            }

        }
    }

    public void onClosed(ErrorCode code) {
        this.state.onDisconnected(code);
    }

    public void onFailed() {
        this.state.onConnectionFailed();
    }

    /**
     * Starts the keepalive chain with a first tick one second out; does nothing if a tick is
     * already pending.
     */
    final void schedulePing() {
        if (this.pingHandle == null) {
            this.log.debug("Scheduling ping");
            this.pingHandle = this.scheduler.schedule(this, 1000L, (Object)null);
        }

    }

    final void cancelPing() {
        if (this.pingHandle != null) {
            try {
                this.log.debug("Canceling ping");
                this.scheduler.cancel(this.pingHandle);
            } finally {
                // Cleared even if cancel throws, so a later schedulePing can start a new chain.
                this.pingHandle = null;
            }
        }

    }

    // runs every second: closes the connection after 10 s of silence, pings after 5 s idle
    public void handle(Object handle) {
        long now = System.currentTimeMillis();
        // Example: data last arrived 12 s ago, so the link is dropped; if it arrived 6 s ago, or
        // nothing was sent for 6 s, a ping goes out. Both tasks pass through submit and run only
        // while connected.
        if (now - this.lastReceived > 10000L) {
            this.log.info("Pong not received. Closing connection.");
            this.submit(new ConnectionErrorTask(this));
        } else if (now - this.lastReceived > 5000L || now - this.lastSent > 5000L) {
            this.log.debug("No message sent or received. Sending ping.");
            this.submit(new PingTask(this, now));
            // Marking the send now stops a ping on every tick while only the send side is idle; if
            // received data stays stale, pings still repeat each second until the 10 s limit.
            this.lastSent = now;
        }

        // Reschedules on every tick, even after submitting the close; the chain ends only through
        // cancelPing, and pingHandle always holds the newest handle.
        this.pingHandle = this.scheduler.schedule(this, 1000L, (Object)null);
    }

    public void onAuthenticated(int id, String nick, long serverTime, Map rawRequestData) {
        this.state.onConnectOk(id, nick, serverTime, rawRequestData);
    }

    /**
     * Translates the server's failure byte to an ErrorCode; values outside 1 to 8 are logged and
     * become UNKNOWN before the state is told.
     */
    public void onConnectFailed(int errorCode) {
        ErrorCode code;
        switch(errorCode) {
            case 1:
                code = ErrorCode.AUTHENTICATION_FAILED;
                break;
            case 2:
                code = ErrorCode.USER_BLOCKED;
                break;
            case 3:
                code = ErrorCode.INVALID_CREDENTIALS;
                break;
            case 4:
                code = ErrorCode.INVALID_USER;
                break;
            case 5:
                code = ErrorCode.UNSUPPORTED_PROTOCOL;
                break;
            case 6:
                code = ErrorCode.LIMIT_REACHED;
                break;
            case 7:
                code = ErrorCode.MAINTENANCE;
                break;
            case 8:
                code = ErrorCode.USER_SELF_EXCLUDED;
                break;
            default:
                this.log.info("Unknown error code " + errorCode);
                code = ErrorCode.UNKNOWN;
        }

        if (this.log.isDebugEnabled()) {
            this.log.debug("Got connect failed from GFP, reason: " + code);
        }

        this.state.onConnectFailed(code);
    }

    /**
     * Server-initiated disconnect: values outside 1 to 6 become UNKNOWN without logging. The state
     * is told before the transport closes, so it sees the server's reason.
     */
    public void onDisconnect(int error) {
        ErrorCode code;
        switch(error) {
            case 1:
                code = ErrorCode.IDLE_TIMEOUT;
                break;
            case 2:
                code = ErrorCode.KICKED;
                break;
            case 3:
                code = ErrorCode.MAINTENANCE;
                break;
            case 4:
                code = ErrorCode.ALREADY_CONNECTED;
                break;
            case 5:
                code = ErrorCode.UNSUPPORTED_PROTOCOL;
                break;
            case 6:
                code = ErrorCode.SESSION_HIJACKED;
                break;
            default:
                code = ErrorCode.UNKNOWN;
        }

        if (this.log.isDebugEnabled()) {
            this.log.debug("Got disconnect from GFP, reason: " + code);
        }

        this.state.onDisconnected(code);
        this.transport.closeConnection(this, code);
    }

    public void onNodeMapping(String serviceName, int nodeId, int nodeRequestId) {
        if (this.log.isDebugEnabled()) {
            this.log.debug("Mapping key " + nodeRequestId + " to node " + serviceName + ":" + nodeId);
        }

        // A later mapping with the same node request id replaces the earlier one.
        this.nodeMappings.put(new Integer(nodeRequestId), new AuthResult(serviceName, new Acknowledgement(nodeId)));
    }

    public void onServiceClosed(String serviceName) {
        StreamListener service = (StreamListener)this.services.get(serviceName);
        if (service != null) {
            service.onClose();
        }

    }

    public void onNodeLost(String serviceName, int nodeId) {
        StreamListener service = (StreamListener)this.services.get(serviceName);
        if (service != null) {
            service.onNodeLost(new Acknowledgement(nodeId));
        }

    }

    /**
     * The pong carries the ping's send time, so the round trip is only measured and logged here;
     * liveness was already recorded by receiveData.
     */
    public void onPong(long pingTime) {
        long roundtrip = System.currentTimeMillis() - pingTime;
        if (this.log.isDebugEnabled()) {
            this.log.debug("Pong, timestamp: " + pingTime + ", roundtrip: " + roundtrip);
        }

    }

    /**
     * Two lookups: node request id to AuthResult, then its service name to a listener. A missing
     * mapping is logged as an error; a missing listener drops the data silently.
     */
    public void onStreamData(int nodeRequestId, InputStream in) {
        AuthResult service = (AuthResult)this.nodeMappings.get(new Integer(nodeRequestId));
        if (service == null) {
            this.log.error("Failed to handle service message. Nothing known about service node mapping " + nodeRequestId);
        } else {
            if (this.log.isDebugEnabled()) {
                this.log.debug("Dispatching server message to service: " + service.getServiceName());
            }

            StreamListener callback = (StreamListener)this.services.get(service.getServiceName());
            if (callback != null) {
                callback.onStream(service.getNode(), in);
            }
        }

    }

    /**
     * Unlike onStreamData there is no node step: the service name picks the listener directly.
     */
    public void onServiceData(String name, InputStream in) {
        StreamListener callback = (StreamListener)this.services.get(name);
        if (callback == null) {
            this.log.error("Failed to handle service message. Nothing known about service " + name);
        } else {
            if (this.log.isDebugEnabled()) {
                this.log.debug("Dispatching service message to service: " + name);
            }

            callback.onStreamed(in);
        }

    }

    public void onHttpResponse(int internalId, int statusCode, String status, Map response, byte[] data) {
        if (this.log.isDebugEnabled()) {
            this.log.debug("Http response received, internal request id = " + internalId + ", status \'" + status + "\'");
        }

        // Removing rather than getting makes each route fire once; a repeated or unknown id is
        // logged and ignored.
        ChannelRoute callback = (ChannelRoute)this.pendingHttp.remove(internalId);
        if (callback == null) {
            this.log.info("No callback found for internal request id " + internalId + " Ignoring http response");
        } else {
            if (this.log.isDebugEnabled()) {
                this.log.debug("Internal request id " + internalId + " maps to external request id " + callback.getId());
            }

            callback.send(statusCode, status, response, data);
        }

    }

    /**
     * Tasks are dropped unless connected, so keepalive work raised just before a disconnect is not
     * run.
     */
    private void submit(Runnable command) {
        if (this.state.isConnected()) {
            this.executor.submit(command);
        }

    }

    /**
     * A second registration under the same name replaces the first listener.
     */
    public void registerService(ClientKey service, StreamListener callback) {
        this.services.put(service.getName(), callback);
    }

    /**
     * Post-increment: the first id is 0, and the int is boxed to Integer for the return.
     */
    private Integer nextRequestId() {
        return this.requestCounter++;
    }
}
