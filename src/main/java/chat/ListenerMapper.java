/*
 * Session decorator that wraps each connection with the ProxyWrapper under the channel name before
 * passing it on. It remembers each wrapper so the same object is handed on at disconnect.
 */
package chat;

import app.chat.spam.SpamBlockedException;
import app.connection.Connection;
import app.connection.SessionListener;
import eventbus.ProxyWrapper;
import java.util.HashMap;
import java.util.Map;

class ListenerMapper implements SessionListener {
    private final SessionListener next;
    private final ProxyWrapper transformer;
    private final String channelName;
    /**
     * Maps each original connection to its wrapper; the next listener only sees wrappers, so
     * disconnects must be translated through this map.
     */
    private final Map listenerMap;

    public ListenerMapper(SessionListener next, ProxyWrapper transformer, String channelName) {
        this.next = next;
        this.transformer = transformer;
        this.channelName = channelName;
        listenerMap = new HashMap();
    }

    public void onConnected(Connection connection) {
        Connection wrappedConnection = (Connection) transformer.wrap(channelName, connection);
        // A connection may connect only once before it disconnects.
        assert !listenerMap.containsKey(connection);
        listenerMap.put(connection, wrappedConnection);
        next.onConnected(wrappedConnection);
    }

    public void onDisconnected(Connection connection) {
        Connection wrappedConnection = (Connection) listenerMap.get(connection);
        assert wrappedConnection != null;
        listenerMap.remove(connection);
        next.onDisconnected(wrappedConnection);
    }

    public void onMessage(String text) throws SpamBlockedException {
        next.onMessage(text);
    }
}
