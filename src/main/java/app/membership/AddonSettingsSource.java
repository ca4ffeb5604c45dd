package app.membership;

import app.lobby3.LobbyRow;

import game.rules.RebuyInfo;

/**
 * Provides re-buy settings information of tournament lobby items.
 */
public interface AddonSettingsSource {

    /**
     * Looks for re-buy settings of a given lobby row.
     *
     * @return Re-buy info, or RebuyInfo.EMPTY for none.
     */
    RebuyInfo getRebuyInfo(LobbyRow lobbyRow);
}
