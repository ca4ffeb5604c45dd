/*
 * Converts a property's flags into a GameType and stores it under the configured lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import game.rules.GameType;

public class ChipsPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public ChipsPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node, ValueMap deserializerMap) {

        // The flags, not the size or the name, carry the game type here; GameType.fromByte does
        // the mapping.
        GameType gameType =
                GameType
                        .fromByte(node.getProperty(nodeKey).getFlags());

        deserializerMap.put(lobbyKey, gameType);
    }
}
