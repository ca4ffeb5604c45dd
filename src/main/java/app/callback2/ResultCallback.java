package app.callback2;

import welremex.GameContainerError;
import welremex.LobbyError;
import welremex.LobbyInfo;
import welremex.LobbyKey;

import java.util.List;

/**
 * One callback type with separate entry points for lists, single results, errors, keyed or timed
 * binary data, and events.
 */
public interface ResultCallback
{
	void onList(List result);
	void onCompletion(LobbyInfo result);
	void onError(Exception e);
	void onBytes(LobbyKey lobbyKey, byte[] binary);
	void onStream(LobbyKey lobbyKey, LobbyError source);
	void onTimedBytes(long millis, byte[] binary);
	void onTimedStream(long millis, GameContainerError source);
	void onCallback(SystemMessage event);
}
