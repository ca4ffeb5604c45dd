/*
 * Handle given to ChannelMonitor.onConnected once services are accepted. It exposes the services
 * and queues joins, service messages and close on the executor; each task calls back into the
 * manager or the registry. registry also marks whether the session is live: it is set at
 * construction and nulled when the session's node or the service is lost, after which service
 * messages are not sent.
 */
package addon;

import app.channel.ChannelEventListener;
import app.channel.ChannelHandle;
import app.channel.ChannelKey;
import app.channel.Identifiable;
import app.channel.Payload;
import app.executor2.Executor2;
import app.logging.LogManager;
import app.logging.Logger2;
import com.melvanix.gfp.client.Acknowledgement;
import connection2.ListenerRegistry;
import connection2.StatusListener;
import connection2.TableConnection;
import java.util.HashSet;
import java.util.Set;

final class ServiceSession implements StatusListener, ChannelHandle {

    static final Logger2 log = LogManager.getLogger(ServiceSession.class);

    final Set services;

    ListenerRegistry registry;

    final Acknowledgement node;

    final ChannelKey addon;

    final TableConnection listener;

    private final Executor2 executor;

    ServiceSession(ChannelKey aAddon, Acknowledgement aNode, Set aServices, TableConnection aListener,
            Executor2 aExecutor, ListenerRegistry aAddonSession) {
        addon = aAddon;
        node = aNode;
        // A separate set, so ClearSessionTask emptying it does not touch the manager's set.
        services = new HashSet(aServices);
        listener = aListener;
        executor = aExecutor;
        registry = aAddonSession;
        registry.addStatusListener(this);
    }

    /**
     * Returns the live set, not a copy; close empties it later.
     */
    public Set getMembers() {
        return services;
    }

    public void joinChannel(Identifiable aService, String aChannel,
            ChannelEventListener aListener) {
        executor.execute(new JoinChannelTask(this, aService, aChannel, aListener));
    }

    public void sendMessage(Identifiable aService, Payload aMessage) {
        executor.execute(new SendServiceMessageTask(this, aService, aMessage));
    }

    public void close() {
        executor.execute(new ClearSessionTask(this));
    }

    /**
     * Only loss of the node that delivered the services cuts the session off; joins still go
     * through the manager, which checks its own state.
     */
    public void onEvent(Acknowledgement aNode) {
        if (aNode.equals(node)) {
            registry = null;
        }
    }

    public void onClosed() {
        registry = null;
    }
}
