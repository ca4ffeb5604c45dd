/*
 * Queued by login with the filled parameter map. When run, it passes that map and the listener to
 * the connection's login, the same call TokenLoginTask makes.
 */
package session2;

import com.melvanix.gfp.client.ClientListener;
import java.util.Map;

class PasswordLoginTask implements Runnable {
    final DefaultGfpClient owner;
    final Map params;
    final ClientListener callback;

    PasswordLoginTask(DefaultGfpClient gfpClient, Map params, ClientListener callback) {
        this.owner = gfpClient;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.owner.transport.login(params, callback);
    }
}
