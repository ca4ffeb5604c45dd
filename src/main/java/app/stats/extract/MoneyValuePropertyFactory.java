/*
 * Wraps a property's getLastModified long in a time.Timestamp and stores it under the configured
 * lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import time.Timestamp;

public class MoneyValuePropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public MoneyValuePropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        long longValue =
                node.getProperty(nodeKey).getLastModified();

        // This is time.Timestamp from the imports, not the app.property.Timestamp that
        // LobbyPropertiesFactoryProvider uses for row ids.
        Timestamp value = new Timestamp(longValue);

        deserializerMap.put(lobbyKey, value);
    }
}
