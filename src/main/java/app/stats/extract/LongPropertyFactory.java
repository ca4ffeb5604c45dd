/*
 * Stores a property's getLastModified value as a long under the configured lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import app.property.Property;

public class LongPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public LongPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap map) {
        Property property = node.getProperty(nodeKey);

        // Used as read, with no conversion; CurrencyAmountPropertyFactory and
        // MoneyValuePropertyFactory wrap this same value in other types.
        long value = property.getLastModified();

        map.put(lobbyKey, value);
    }
}
