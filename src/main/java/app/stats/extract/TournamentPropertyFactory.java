/*
 * Builds a SeatInfo for one fixed seat index from the child properties under the node key and
 * stores it under the configured lobby key. A missing key and a seat that SeatInfo reports as
 * unoccupied both yield SeatInfo.NONE, so NONE stands for every empty seat.
 */
package app.stats.extract;

import app.client2.SeatInfo;
import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.Property;
import app.property.PropertyRegistry;
import app.records.SeatIndex;
import tournament.details.DetailKeys;

import java.util.Collection;

/**
 * Builds a {@link SeatInfo} from the detail properties nested under the node key.
 */
public class TournamentPropertyFactory implements LobbyPropertyFactory {

    private NodeKey nodeKey;
    private LobbyKey lobbyKey;
    /**
     * Fixed per factory instance, so each seat needs its own factory.
     */
    private SeatIndex seatIndex;

    public TournamentPropertyFactory(NodeKey nodeKey, LobbyKey lobbyKey, SeatIndex seatIndex) {
        this.nodeKey = nodeKey;
        this.lobbyKey = lobbyKey;
        this.seatIndex = seatIndex;
    }

    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node, ValueMap row) {
        // Cash lobbies only, checked just when assertions are enabled.
        assert lobbySession.isCashOrTorraTro();

        SeatInfo value = buildTournamentInfo(node);

        row.put(lobbyKey, value);
    }

    private SeatInfo buildTournamentInfo(PropertyRegistry node) {

        SeatInfo info = readTournamentInfo(node);

        if(!info.isOccupied()) {
            return SeatInfo.NONE;
        }
        return info;
    }

    private SeatInfo readTournamentInfo(PropertyRegistry node) {

        // Guards getProperty so that a missing key gives NONE rather than a lookup on an absent
        // key.
        if(!hasTournamentProperty(node)) {
            return SeatInfo.NONE;
        }

        Collection<Property> tournamentDetails = node.getProperty(nodeKey).getValues();

        // Defaults used when a detail is absent: empty name, table -1, buy-in 0 and not sat.
        String playerName = "";
        int tableNumber = -1;
        long buyInId = 0;
        boolean sat = false;

        // Each matching child overwrites its field, so if an identifier repeats, the last one
        // wins. Example: a TABLE_NUMBER of size 3 plus a PLAYER_NAME alone give
        // SeatInfo(seatIndex, 3, name, 0, false).
        for(Property property : tournamentDetails) {

            if(property.getIdentifier().equals(DetailKeys.TABLE_NUMBER)) {

                tableNumber = property.getSize();
            }
            else if(property.getIdentifier().equals(DetailKeys.PLAYER_NAME)) {

                playerName = property.getName();
            }
            else if(property.getIdentifier().equals(DetailKeys.BUY_IN_ID)) {

                buyInId = property.getLastModified();
                if(buyInId == -1) {
                    // Treat -1 as 0
                    buyInId = 0;
                }
            }
            else if(property.getIdentifier().equals(DetailKeys.SAT)) {

                sat = property.isEnabled();
            }

            // Other identifiers are ignored
        }

        return new SeatInfo(seatIndex, tableNumber, playerName, buyInId, sat);
    }

    private boolean hasTournamentProperty(PropertyRegistry node) {
        return node.hasProperty(nodeKey);
    }
}
