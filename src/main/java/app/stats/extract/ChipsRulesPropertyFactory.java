/*
 * Converts a property's flags into a BettingType with fromIndex and stores it under the configured
 * lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import game.rules.BettingType;

public class ChipsRulesPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public ChipsRulesPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        // Reads the flags, whereas RulesPropertyFactory feeds fromIndex the size and asserts a
        // cash lobby; this one makes no lobby check.
        BettingType value =
                BettingType.fromIndex(node.getProperty(nodeKey).getFlags());

        deserializerMap.put(lobbyKey, value);
    }
}
