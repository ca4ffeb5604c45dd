/*
 * Queued by ServiceSession.close: empties the session's own copy of the services, then calls
 * disconnect on the manager, which leaves all channels and disposes.
 */
package addon;

class ClearSessionTask implements Runnable {

    final ServiceSession session;

    ClearSessionTask(ServiceSession aAddon) {
        session = aAddon;
    }

    public void run() {
        session.services.clear();
        session.listener.disconnect();
    }
}
