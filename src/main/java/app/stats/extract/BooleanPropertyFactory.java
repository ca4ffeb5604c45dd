/*
 * Stores a property's isEnabled result in the lobby row under the configured lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;

public class BooleanPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public BooleanPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        // No default or fallback: the stored value is exactly what isEnabled returns for this key.
        Boolean booleanValue =
                node.getProperty(nodeKey).isEnabled();

        deserializerMap.put(lobbyKey, booleanValue);
    }
}
