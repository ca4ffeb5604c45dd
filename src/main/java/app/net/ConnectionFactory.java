package app.net;

import app.transport.RequestChannel;
import net.evdavel.ConnectionManager;
import taskqueue.Dispatcher;

import java.net.InetSocketAddress;

public class ConnectionFactory {

    /**
     * Builds a new gfp.protocol.GfpConnection from the given manager, address, dispatcher and channel on
     * each call.
     */
    public static GfpConnection connect(ConnectionManager connectionManager,
                                        InetSocketAddress address,
                                        Dispatcher dispatcher,
                                        RequestChannel channel) {
        return new gfp.protocol.GfpConnection(connectionManager, address, dispatcher, channel);
    }
}
