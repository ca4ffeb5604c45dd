package app.browser2;

import net.zalvilix.ServerEndpoint;

/**
 * Use this mapper if the endpoint contains a fully qualified URI
 * with scheme.
 *
 */
public class IdentityUrlMapper implements UrlMapper {
    /**
     * Returns the endpoint that was passed in. Simply removes
     * a layer of indirection.
     *
     * @param endpoint (must not be <code>null</code>)
     * @return endpoint (never <code>null</code>)
     */
    @Override
    public ServerEndpoint map(ServerEndpoint endpoint) {
        // The same instance is returned, so caller and result share it. Nothing here can throw.
        return endpoint;
    }
}
