/*
 * Stores a property's getSize value as an int under the configured lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import app.property.Property;

public class IntegerPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public IntegerPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        Property p = node.getProperty(nodeKey);

        // The size is used as the number itself, with no conversion, range check or default.
        int value = p.getSize();

        deserializerMap.put(lobbyKey, value);
    }
}
