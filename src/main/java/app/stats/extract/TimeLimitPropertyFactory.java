/*
 * Converts a property's flags into a LevelUpRuleType with fromIndex and stores it under the
 * configured lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import game.rules.LevelUpRuleType;

public class TimeLimitPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public TimeLimitPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        // The flags are the only input, and whatever fromIndex returns is stored as is.
        LevelUpRuleType value =
                LevelUpRuleType.fromIndex(node.getProperty(nodeKey).getFlags());

        deserializerMap.put(lobbyKey, value);
    }
}
