/*
 * Writes three fixed lobby keys from one property, so unlike most factories here it takes no lobby
 * key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;

/**
 * Derives the small blind, big blind and small bet from a single big blind property.
 */
public class BlindsPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;

    public BlindsPropertyFactory(NodeKey nodeKey) {
        this.nodeKey = nodeKey;
    }

    @Override
    public void createProperty(LobbyId session, PropertyRegistry node, ValueMap sink) {
        long longValue =
                node.getProperty(nodeKey).getLastModified();

        // Integer division truncates: 100 gives 50, 100 and 100, while 25 gives a small blind of
        // 12.
        long halfValue = longValue / 2;

        sink.put(LobbyKey.CASH_GAME_SMALL_BLIND, halfValue);
        sink.put(LobbyKey.CASH_GAME_BIG_BLIND, longValue);
        sink.put(LobbyKey.CASH_GAME_SMALL_BET, longValue);
    }
}
