/*
 * Receives the player property set from the india server channel and stores it on the IndiaProxy.
 * It then builds the proxy's tag channel proxies and adds the logged-in property once the proxy is
 * ready.
 */
package app.game;

import app.client5.ChannelListener;
import app.log.Logger2;
import java.util.Set;

public class IndiaPropertiesCallback implements ChannelListener {

    final IndiaProxy proxy;

    public IndiaPropertiesCallback(IndiaProxy indiaProxy) {
        this.proxy = indiaProxy;
    }

    public void onPropertiesReceived(Set properties) {
        proxy.properties = properties;

        proxy.createTagProxies();

        if (proxy.isReady()) {
            proxy.addProperty(ProxyTags.loggedInTag());
        }
    }

    public void onFailed() {
        Logger2.getInstance().warn("Request of player properties failed");
    }
}
