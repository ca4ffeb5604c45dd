package app.browser2;

import java.net.MalformedURLException;
import net.zalvilix.ServerEndpoint;

/**
 * The supplied prefix is explicitly prepended to the endpoint's URL.
 *
 */
public class PrefixUrlMapper implements UrlMapper {
    private final String prefix;

    public PrefixUrlMapper(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Builds and returns a new {@link ServerEndpoint} instance that
     * has the specified prefix prepended to the URL/file.
     *
     * @param endpoint to to copy (must not be <code>null</code>)
     * @return new {@link ServerEndpoint} instance
     * @throws MalformedURLException if the prefix and URL/file could not be combined
     *                               using the colon (:) as indicator separator
     */
    @Override
    public ServerEndpoint map(ServerEndpoint endpoint) throws MalformedURLException {
        // A colon is always inserted, so the prefix must not end with one. Prefix "file" and URL
        // "/tmp/a.html" give "file:/tmp/a.html".
        return new ServerEndpoint(prefix + ":" + endpoint.getUrl());
    }
}
