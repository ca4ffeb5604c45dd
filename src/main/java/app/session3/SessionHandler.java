/*
 * Forwards each incoming chat message's text over the transport connection, setting a timeout of 1
 * before every send. A TransportException is caught and stored instead of propagated. The
 * ContextHolder is built from the same connection.
 */
package app.session3;

import app.chat.IncomingChatMessage;
import app.chat.ChatMessageVisitor;

import app.context2.ContextHolder;

import transport.TransportConnection;
import transport.TransportException;

public final class SessionHandler implements ChatMessageVisitor {
    private final TransportConnection connection;
    private final ContextHolder context;

    /**
     * Overwritten by each failed send and never cleared by a successful one.
     */
    private TransportException lastError;

    public SessionHandler(final TransportConnection aConnection) {
        this.connection = aConnection;
        this.context = new ContextHolder(this.connection);
    }

    // overrides(interface: ChatMessageVisitor)
    @Override
    public void visit(final IncomingChatMessage aMessage) {
        try {
            this.connection.setTimeout(1);
            this.connection.send(aMessage.getText());
        } catch (TransportException e) {
            this.lastError = e;
        }
    }
}
