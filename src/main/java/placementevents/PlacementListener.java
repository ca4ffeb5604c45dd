package placementevents;

import app.lobby3.LobbyRow;

/**
 * Told when the user picks a lobby row to be placed at: a cash table to join or watch, or a
 * tournament or sit-and-go row whose lobby or table is to be opened.
 */
public interface PlacementListener {

	void onEvent(LobbyRow row);
}
