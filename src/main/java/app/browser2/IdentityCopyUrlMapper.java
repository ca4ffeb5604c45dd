package app.browser2;

import java.net.MalformedURLException;
import net.zalvilix.ServerEndpoint;

/**
 * Use this mapper if the endpoint contains a fully qualified URL
 * with prefix (scheme).
 *
 */
public class IdentityCopyUrlMapper implements UrlMapper {

    /**
     * Builds and returns a new {@link ServerEndpoint} instance that
     * has the same URL as the one passed in.
     *
     * @param endpoint to to copy (must not be <code>null</code>)
     * @return new {@link ServerEndpoint} instance
     */
    @Override
    public ServerEndpoint map(ServerEndpoint endpoint) throws MalformedURLException {
        // Unlike IdentityUrlMapper this returns a new instance, and rebuilding from the URL is
        // what can throw MalformedURLException.
        return new ServerEndpoint(endpoint.getUrl());
    }
}
