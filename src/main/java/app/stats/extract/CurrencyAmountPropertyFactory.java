/*
 * Turns a property's getLastModified long into a Credits value and stores it under the configured
 * lobby key.
 */
package app.stats.extract;

import app.i18n.Credits;
import app.i18n.CreditsFactory;
import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;

public class CurrencyAmountPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public CurrencyAmountPropertyFactory(
            NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        long longValue =
                node.getProperty(nodeKey).getLastModified();

        // A default CreditsFactory is obtained on each call, and the raw long is handed to create
        // with no scaling here.
        Credits value = CreditsFactory.createDefault().create(longValue);

        deserializerMap.put(lobbyKey, value);
    }
}
