package app.context2;

import transport.TransportConnection;

// Holds the connection it was constructed with.
public class ContextHolder {
    private TransportConnection context;

    /**
     * Stores the connection exactly as given; null is not checked here.
     */
    public ContextHolder(TransportConnection context) {
        this.context = context;
    }
}
