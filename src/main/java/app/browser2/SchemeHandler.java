/*
 * Base for handlers bound to one scheme. The handle method calls the subclass's doHandle only when
 * the endpoint's prefix equals that scheme. Otherwise it returns false and does nothing.
 */
package app.browser2;

import java.io.IOException;
import net.zalvilix.RequestHandler;
import net.zalvilix.ServerEndpoint;

public abstract class SchemeHandler implements RequestHandler {
    private final String scheme;

    public SchemeHandler(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public boolean canHandle(ServerEndpoint endpoint) {
        return this.scheme.equals(endpoint.getPrefix());
    }

    @Override
    public boolean handle(ServerEndpoint endpoint) throws IOException {
        boolean result = false;

        if (canHandle(endpoint)) {
            result = doHandle(endpoint);
        }
        return result;
    }

    protected abstract boolean doHandle(ServerEndpoint endpoint) throws IOException;

    /**
     * Wraps each ampersand in double quotes; for example, a&b becomes a"&"b.
     */
    protected String escapeAmpersands(String original) {
        return original.replaceAll("&", "\"&\"");
    }
}
