/*
 * Converts a property's size into a BettingType with fromIndex and stores it under the configured
 * lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import game.rules.BettingType;

public class RulesPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public RulesPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        // Only for cash lobbies, enforced only when assertions are enabled;
        // ChipsRulesPropertyFactory reads the flags instead.
        assert lobbySession.isCashOrTorraTro();

        BettingType value =
                BettingType.fromIndex(node.getProperty(nodeKey).getSize());

        deserializerMap.put(lobbyKey, value);
    }
}
