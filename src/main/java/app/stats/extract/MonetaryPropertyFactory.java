/*
 * Resolves a CurrencyType for a lobby row and stores it under the configured lobby key;
 * getCurrency is public, so the lookup can be used without a ValueMap.
 */
package app.stats.extract;

import app.i18n.CurrencyType;
import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;

public class MonetaryPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public MonetaryPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node, ValueMap row) {

        CurrencyType value = getCurrency(lobbySession, node);

        row.put(lobbyKey, value);
    }

    /**
     * Cash and quick-seat nodes hold the currency as a number, other nodes as text.
     */
    public CurrencyType getCurrency(LobbyId lobbySession, PropertyRegistry node) {
        CurrencyType value;

        // Cash lobbies map the property's size through fromServerId, and all others map its name
        // through fromCode, so the same node key must hold the matching form for each lobby kind.
        if(lobbySession.isCashOrTorraTro()) {

            value = CurrencyType.fromServerId(node.getProperty(nodeKey).getSize());

        } else {

            value = CurrencyType.fromCode(node.getProperty(nodeKey).getName());
        }

        return value;
    }
}
