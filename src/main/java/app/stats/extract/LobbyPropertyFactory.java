package app.stats.extract;

import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.PropertyRegistry;

/**
 * Implementations read one property and write the result into the map.
 */
public interface LobbyPropertyFactory  {

    /**
     * Reads the property from the lobby node and puts it in the {@link ValueMap}
     */
    void createProperty(LobbyId lobbySession, PropertyRegistry lobbyNode, ValueMap mapToDeserializeInto);
}
