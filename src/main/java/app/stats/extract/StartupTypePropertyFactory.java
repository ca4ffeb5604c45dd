/*
 * Converts the flags of one fixed property, messageCode6020, into a StartupType stored under
 * LobbyKey.STARTUP_TYPE.
 */
package app.stats.extract;

import app.lobby3.LobbyKey;
import app.lobby3.ValueMap;
import app.lobby5.LobbyId;
import app.property.PropertyRegistry;
import messages5.MessageCodes;
import tournament.model.StartupType;

public class StartupTypePropertyFactory implements LobbyPropertyFactory {
    @Override
    public void createProperty(LobbyId lobbySession, PropertyRegistry node,
                               ValueMap deserializerMap) {
        // Both keys are hard-wired, so unlike the other factories this one takes no constructor
        // arguments.
        StartupType value =
                StartupType.fromCode(node.getProperty(MessageCodes.messageCode6020).getFlags());

        deserializerMap.put(LobbyKey.STARTUP_TYPE, value);
    }
}
