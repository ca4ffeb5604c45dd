/*
 * Copies the name of the property stored under its NodeKey, unchanged, into the ValueMap under its
 * LobbyKey. It ignores lobbyId entirely.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;

public class StringExtractor implements LobbyPropertyFactory {
    private NodeKey key;
    private LobbyKey lobbyKey;

    public StringExtractor(NodeKey key, LobbyKey lobbyKey) {
        this.key = key;
        this.lobbyKey = lobbyKey;
    }

    public void createProperty(LobbyId lobbyId, PropertyRegistry registry, ValueMap values) {
        String value = registry.getProperty(key).getName();
        values.put(lobbyKey, value);
    }
}
