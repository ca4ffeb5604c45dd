/*
 * Wraps each session from the delegate factory in a ListenerMapper, which passes every connection
 * through the ProxyWrapper under the name "chat-" followed by the id's value.
 */
package chat;

import app.connection.ConnectionFactory;
import app.connection.SessionListener;
import app.connection.TokenSupplier;
import eventbus.ProxyWrapper;

public class ChatChannelFactory implements ConnectionFactory {
    private final ConnectionFactory delegate;
    private final ProxyWrapper transformer;

    public ChatChannelFactory(ConnectionFactory delegate, ProxyWrapper transformer) {
        this.delegate = delegate;
        this.transformer = transformer;
    }

    public SessionListener createSession(TokenSupplier identifier) {
        return new ListenerMapper(delegate.createSession(identifier), transformer, channelName(identifier));
    }

    private String channelName(TokenSupplier identifier) {
        // Example: an id whose value is "lobby" gives "chat-lobby".
        return "chat-" + identifier.getValue();
    }
}
