/*
 * Copies a property's getLastModified value unchanged into the lobby row under one configured
 * lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;

public class BigBlindPropertyFactory implements LobbyPropertyFactory {

    private LobbyKey lobbyKey;
    private NodeKey nodeKey;

    public BigBlindPropertyFactory(NodeKey key, LobbyKey into) {
        this.nodeKey = key;
        this.lobbyKey = into;
    }

    @Override
    public void createProperty(LobbyId session, PropertyRegistry node, ValueMap sink) {
        // No scaling or conversion: a value of 200 is stored as the long 200.
        long bigBlind = node.getProperty(nodeKey).getLastModified();
        sink.put(lobbyKey, bigBlind);
    }
}
