/*
 * Reads the property stored under its NodeKey, resolves that property's name with
 * GameType.fromName, and stores the resulting GameType in the ValueMap under its LobbyKey.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import game.rules.GameType;

public class ListExtractor implements LobbyPropertyFactory {
    private NodeKey key;
    private LobbyKey lobbyKey;

    public ListExtractor(NodeKey key, LobbyKey lobbyKey) {
        this.key = key;
        this.lobbyKey = lobbyKey;
    }

    public void createProperty(LobbyId lobbyId, PropertyRegistry registry, ValueMap values) {
        // Checked only when assertions are enabled; otherwise any lobbyId passes.
        assert lobbyId.isCashOrTorraTro();
        GameType gameType = GameType.fromName(registry.getProperty(key).getName());
        values.put(lobbyKey, gameType);
    }
}
