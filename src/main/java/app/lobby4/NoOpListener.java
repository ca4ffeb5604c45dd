/*
 * ResultCallback whose every method does nothing. It fits where a callback is required but errors,
 * completions, lobby metadata, game-container info and system messages should all be dropped. It
 * has no state and only a no-argument constructor, so a single instance can be passed to any
 * number of callers.
 */
package app.lobby4;

import app.callback2.SystemMessage;
import app.callback2.ResultCallback;
import java.util.List;
import welremex.GameContainerError;
import welremex.LobbyError;
import welremex.LobbyInfo;
import welremex.LobbyKey;

public class NoOpListener implements ResultCallback {
    public NoOpListener() {
        super();
    }


    public void onError(Exception exception) {
        // Not used
    }

    public void onGameContainerInfoFailed(long containerId, GameContainerError error) {
        // Not used
    }

    public void onGameContainerInfo(long containerId, byte[] bytes) {
        // Not used
    }

    public void onCompletion(LobbyInfo properties) {
        // Not used
    }

    public void onJoinedGameContainers(List lobbies) {
        // Not used
    }

    public void onLobbyMetaDataFailed(LobbyKey lobby, LobbyError error) {
        // Not used
    }

    public void onLobbyMetaData(LobbyKey lobby, byte[] properties) {
        // Not used
    }

    public void onSystemMessage(SystemMessage value) {
        // Not used
    }
}
