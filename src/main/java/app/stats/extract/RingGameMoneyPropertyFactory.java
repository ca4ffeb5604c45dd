/*
 * Resolves a MonetaryType for a lobby row, choosing the property field and converter by lobby
 * kind, and stores it under the configured lobby key.
 */
package app.stats.extract;

import app.i18n.MonetaryType;
import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.InvalidPropertyIdException;
import app.property.NodeKey;
import app.property.PropertyRegistry;

public class RingGameMoneyPropertyFactory implements LobbyPropertyFactory {

    private LobbyKey lobbyKey;
    private NodeKey nodeKey;

    public RingGameMoneyPropertyFactory(NodeKey key, LobbyKey into) {
        this.nodeKey = key;
        this.lobbyKey = into;
    }

    @Override
    public void createProperty(LobbyId session, PropertyRegistry node, ValueMap sink) {
        // extractMoney is public, so the same lookup is available without writing to a map.
        MonetaryType monetaryType = extractMoney(session, node);
        sink.put(lobbyKey, monetaryType);
    }

    public MonetaryType extractMoney(LobbyId session, PropertyRegistry node) {

        MonetaryType monetaryType = null;

        // Cash lobbies convert the property's size with fromCoreId; others convert its flags with
        // fromTourByte.
        if(session.isCashOrTorraTro()) {
            try {
                monetaryType = MonetaryType.fromCoreId(node.getProperty(nodeKey).getSize());
            } catch(InvalidPropertyIdException e) {
                // An InvalidPropertyIdException on the cash path becomes a RuntimeException whose
                // message lists the session, node key and whole node; the non-cash path has no
                // such wrapping.
                StringBuilder b = new StringBuilder("Cannot extract money for a ring game since we cannot find the monetary type.\n")
                        .append("Lobby Session:").append(session).append("\n")
                        .append("Monetary Property Id:").append(nodeKey).append("\n")
                        .append("Lobby Node   :").append(node);

                throw new RuntimeException(b.toString());
            }
        } else {
            monetaryType = MonetaryType.fromTourByte(node.getProperty(nodeKey).getFlags());
        }

        return monetaryType;
    }
}
