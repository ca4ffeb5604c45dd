/*
 * Session wrapper that runs each interceptor from the factory's shared list on outgoing text
 * before forwarding it; connects and disconnects pass straight through.
 */
package chat;

import app.chat.spam.SpamBlockedException;
import app.connection.Connection;
import app.connection.MessageHandler;
import app.connection.SessionListener;

class InterceptedChannel implements SessionListener {
    private SessionListener next;
    final InterceptingChannelFactory factory;

    public InterceptedChannel(InterceptingChannelFactory factory, SessionListener session) {
        this.factory = factory;
        this.next = session;
    }

    public void onConnected(Connection connection) {
        next.onConnected(connection);
    }

    public void onDisconnected(Connection source) {
        next.onDisconnected(source);
    }

    public void onMessage(String text) throws SpamBlockedException {
        // Handlers run in list order; if one throws, the remaining handlers and next are skipped
        // and the text is not forwarded.
        for (Object object : factory.interceptors) {
            MessageHandler handler = (MessageHandler) object;
            handler.handleMessage(text);

        }

        next.onMessage(text);
    }
}
