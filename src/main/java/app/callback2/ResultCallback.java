package app.callback2;

import welremex.GameContainerError;
import welremex.LobbyError;
import welremex.LobbyInfo;
import welremex.LobbyKey;

import java.util.List;

/**
 * One callback type with separate entry points for the joined game containers, single results,
 * errors, lobby meta data, game container info (each with its failure), and system messages.
 */
public interface ResultCallback
{
	void onJoinedGameContainers(List result);
	void onCompletion(LobbyInfo result);
	void onError(Exception e);
	void onLobbyMetaData(LobbyKey lobbyKey, byte[] binary);
	void onLobbyMetaDataFailed(LobbyKey lobbyKey, LobbyError source);
	void onGameContainerInfo(long containerId, byte[] binary);
	void onGameContainerInfoFailed(long containerId, GameContainerError source);
	void onSystemMessage(SystemMessage event);
}
