/*
 * Wraps every session from the inner factory in an InterceptedChannel that reads this factory's
 * interceptor list, so all sessions share the same list.
 */
package chat;

import app.connection.ConnectionFactory;
import app.connection.SessionListener;
import app.connection.TokenSupplier;
import java.util.List;

public class InterceptingChannelFactory implements ConnectionFactory {
    /**
     * Elements are cast to MessageHandler when used.
     */
    final List interceptors;
    private final ConnectionFactory factory;

    public InterceptingChannelFactory(ConnectionFactory factory, List interceptors) {
        assert interceptors != null;
        assert factory != null;

        this.interceptors = interceptors;
        this.factory = factory;
    }

    public SessionListener createSession(TokenSupplier identifier) {
        return new InterceptedChannel(this, factory.createSession(identifier));
    }
}
