/*
 * Queued by loginWithToken. It makes the same connection login call as PasswordLoginTask, so the
 * two differ only in the parameter map each was built with.
 */
package session2;

import com.melvanix.gfp.client.ClientListener;
import java.util.Map;

class TokenLoginTask implements Runnable {

    final DefaultGfpClient owner;
    final Map params;
    final ClientListener callback;

    TokenLoginTask(DefaultGfpClient gfpClient, Map params, ClientListener callback) {
        this.owner = gfpClient;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.owner.transport.login(params, callback);
    }
}
