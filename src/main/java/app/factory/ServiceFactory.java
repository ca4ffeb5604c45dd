package app.factory;

import net.melroro.ConnectionManager;

import net.evdavel.ConnectionTransport;

// Factory for the default connection transport.
public class ServiceFactory {
    /**
     * Returns a new ConnectionManager on every call; nothing is cached here.
     */
    public static ConnectionTransport create() {
        return new ConnectionManager();
    }
}
