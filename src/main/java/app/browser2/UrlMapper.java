/*
 * Converts one endpoint into the endpoint a handler actually opens.
 */
package app.browser2;

import java.net.MalformedURLException;
import net.zalvilix.ServerEndpoint;

public interface UrlMapper {
    public ServerEndpoint map(ServerEndpoint endpoint) throws MalformedURLException;
}
