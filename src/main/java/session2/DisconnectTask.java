/*
 * Queued by close; when run, it disconnects the connection the client shares with all its tasks.
 */
package session2;

class DisconnectTask implements Runnable {
    final DefaultGfpClient owner;

    DisconnectTask(DefaultGfpClient gfpClient) {
        this.owner = gfpClient;
    }

    @Override
    public void run() {
        owner.transport.disconnect();
    }
}
