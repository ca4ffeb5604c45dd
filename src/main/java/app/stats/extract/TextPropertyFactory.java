/*
 * Converts a property's flags into a TournamentStatus with fromCode and stores it under the
 * configured lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import tournament.model.TournamentStatus;

public class TextPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public TextPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        // Same target type as CurrencyPropertyFactory but through fromCode instead of
        // fromSitAndGoState, and with no lobby assertion.
        TournamentStatus value =
                TournamentStatus.fromCode(node.getProperty(nodeKey).getFlags());

        deserializerMap.put(lobbyKey, value);
    }
}
