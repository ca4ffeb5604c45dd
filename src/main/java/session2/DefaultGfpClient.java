/*
 * Client facade that opens its connection once, in the constructor. After that, every call except
 * getSubscription wraps its arguments in a small Runnable submitted to the shared dispatcher. Each
 * task reaches the connection through its owner when it runs, so the public methods return without
 * doing network work themselves. getSubscription instead hands back a NodeSender that queues its
 * own tasks on the same dispatcher and connection.
 */
package session2;

import com.melvanix.gfp.client.ClientKey;
import com.melvanix.gfp.client.ClientListener;
import com.melvanix.gfp.client.DataChannel;
import com.melvanix.gfp.client.GfpClient;
import com.melvanix.gfp.client.ReplyListener;
import app.net.ConnectionFactory;
import app.net.GfpConnection;
import app.transport.RequestChannel;
import net.evdavel.ConnectionManager;
import net.evdavel.ConnectionTransport;
import taskqueue.Dispatcher;
import logging.facade.LogManager;
import logging.facade.Logger2;
import logging.facade.LoggerFactory;
import java.net.InetSocketAddress;
import java.security.InvalidParameterException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class DefaultGfpClient implements GfpClient {
    private final Logger2 logger;
    private final Dispatcher executor;
    /**
     * Package-visible so the task classes in this package can reach the connection. It is set once
     * in the constructor.
     */
    final GfpConnection transport;

    public DefaultGfpClient(ConnectionTransport connector, InetSocketAddress remoteAddress, Dispatcher threadPoolExecutor,
                            RequestChannel requestChannel, LoggerFactory loggerFactory) {
        // Sets the factory on LogManager before getLogger is called, so the logger fetched next
        // comes from the given factory.
        LogManager.setFactory(loggerFactory);
        this.logger = LogManager.getLogger(DefaultGfpClient.class);

        // The same dispatcher goes to the connection manager and to the connection, and is kept as
        // executor for the tasks queued below.
        this.transport = ConnectionFactory.connect(new ConnectionManager(threadPoolExecutor, connector), remoteAddress,
                threadPoolExecutor,
                requestChannel);
        this.executor = threadPoolExecutor;
    }

    public DataChannel getSubscription(ClientKey serviceId) {
        if (serviceId == null) {
            // A null key is only logged: a channel is still returned, built with that null key.
            logger.error("Serviceid is null. This service will be unusable.", new InvalidParameterException("ServiceId is null"));
        }

        return new NodeSender(serviceId, transport, executor);
    }

    public void login(String username, String password, String client, String rev, int operator, Map properties, ClientListener callback) {
        Map params;
        // A non-null properties map is used as it is and filled in place. The caller's map
        // therefore gains these entries, and any existing username, password, client_code,
        // client_build or operator_id value is overwritten.
        if (properties != null) {
            params = properties;
        } else {
            params = new HashMap();
        }

        params.put("username", username);
        params.put("password", password);
        params.put("client_code", client);
        params.put("client_build", rev);
        // The operator id is sent as a decimal string; for example, 42 becomes "42".
        params.put("operator_id", Integer.toString(operator));

        executor.submit(new PasswordLoginTask(this, params, callback));
    }

    /**
     * A token login: builds auth_token params and queues TokenLoginTask.
     */
    public void loginWithToken(String token, String client, String rev, int operator, Map properties, ClientListener callback) {
        Map params;
        if (properties != null) {
            params = properties;
        } else {
            params = new HashMap();
        }

        params.put("auth_token", token);
        params.put("client_code", client);
        params.put("client_build", rev);
        params.put("operator_id", Integer.toString(operator));

        executor.submit(new TokenLoginTask(this, params, callback));
    }

    public void close() {
        executor.submit(new DisconnectTask(this));
    }

    public void sendMessage(int i, String serviceName, String path, Map params, ReplyListener callback) {
        executor.submit(new SendTask(this, i, serviceName, path, params, callback));
    }

    public void sendMessageWithData(int i, String serviceName, String path, Map params, byte[] payload, ReplyListener callback) {
        executor.submit(new SendRequestTask(this, i, serviceName, path, params, payload, callback));
    }

    public void subscribe(Collection channels) {
        executor.submit(new SubscribeTask(this, channels));
    }
}
