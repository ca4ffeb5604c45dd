package app.membership;

import app.lobby3.LobbyRow;

import game.rules.AddonInfo;

/**
 * Supplies the add-on information of a lobby row.
 */
public interface LevelInfoSource {
    /**
     * The provider in this package returns AddonInfo.NONE when no add-on fee is set.
     */
    public AddonInfo getAddonInfo(LobbyRow lobbyRow);
}
