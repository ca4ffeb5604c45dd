/*
 * Converts a property's flags into a TournamentStatus via fromSitAndGoState and stores it under
 * the configured lobby key.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import tournament.model.TournamentStatus;

public class CurrencyPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;

    public CurrencyPropertyFactory(NodeKey nk, LobbyKey lobbyKey) {
        this.nodeKey = nk;
        this.lobbyKey = lobbyKey;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node, ValueMap row) {
        // Meant only for waiting-list lobbies; the check runs only with assertions enabled, so
        // otherwise other lobbies pass silently.
        assert lobbySession.isWaitingLists();

        TournamentStatus value =
                TournamentStatus.fromSitAndGoState(node.getProperty(nodeKey).getFlags());

        row.put(lobbyKey, value);
    }
}
