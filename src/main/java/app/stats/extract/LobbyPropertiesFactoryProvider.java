/*
 * Builds a lobby row id and an attribute map from a property registry. createAttributes picks an
 * ExtractorRegistry by lobby kind and runs the extractor of each listed key that the registry
 * holds, all writing into one ValueMap that is built at the end.
 */
package app.stats.extract;

import app.lobby3.LobbyRowId;
import app.lobby3.Attributes2;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.NodeKey;
import app.property.PropertyRegistry;
import app.property.Timestamp;

import java.util.Iterator;

/**
 * Builds lobby row ids and attributes from property registries, choosing the extractors
 * by the kind of lobby.
 */
public class LobbyPropertiesFactoryProvider {

    private LobbyId lobbyId;

    public LobbyPropertiesFactoryProvider(LobbyId session) {
        this.lobbyId = session;
    }

    public LobbyRowId createRowId(PropertyRegistry propertyRegistry) {

        Timestamp timestamp = propertyRegistry.getTimestamp();
        long trimmedMillis = timestamp.getMillis();

        return new LobbyRowId(trimmedMillis, timestamp);
    }

    public Attributes2 createAttributes(
            LobbyId lobbySession, PropertyRegistry node) {

        // The registry is chosen from the constructor's lobby id, while the extractors receive the
        // lobbySession argument.
        ExtractorRegistry factories = selectFactory(node);

        ValueMap row = new ValueMap();

        Iterator<NodeKey> iterator = factories.iterateKeys();

        while(iterator.hasNext()) {

            NodeKey nodeKey = iterator.next();

            // Skipping absent keys lets extractors call getProperty without checking presence.
            if(!node.hasProperty(nodeKey)) {
                // Skip keys not present in this registry
            } else {
                factories.getExtractor(nodeKey).createProperty(lobbySession, node, row);
            }
        }

        return row.build();
    }


    private ExtractorRegistry selectFactory(PropertyRegistry node) {

        // Checked first, so a registry with no properties yields an empty extractor registry even
        // when the lobby kind is unknown.
        if(node.getProperties().isEmpty()) {

            // No properties, nothing to extract
            return ExtractorRegistry.empty();
        }

        // Checked in this order; a lobby matching none of the three kinds gets a RuntimeException
        // naming the node.
        if (lobbyId.isCashOrTorraTro()) {

            return ExtractorRegistry.forMilaNia();

        } else if (lobbyId.isScheduledTournaments()) {

            return ExtractorRegistry.forTournaments();

        } else if (lobbyId.isWaitingLists()) {

            return ExtractorRegistry.forLobbyTournaments();

        } else {
            throw new RuntimeException("Failed to create a LobbyPropertiesFactory because the origin lobby for the LobbyNode couldn't be decided: "
                    + node);
        }
    }
}
