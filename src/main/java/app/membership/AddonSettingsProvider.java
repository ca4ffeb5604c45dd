/*
 * Builds a lobby row's rebuy settings. If the row has a rebuy fee other than -1, its rebuy chips,
 * quota, length, stack limit and prize-pool amount are packed into a RebuyInfo in the prize pool's
 * wallet. Otherwise RebuyInfo.EMPTY is returned.
 */
package app.membership;

import app.lobby3.LobbyRow;

import crash.report.CrashReporter;

import app.i18n.Wallet;

import game.rules.RebuyInfo;

public class AddonSettingsProvider implements AddonSettingsSource {

    private CrashReporter config;

    public AddonSettingsProvider(CrashReporter config) {
        this.config = config;
    }

    public RebuyInfo getRebuyInfo(LobbyRow lobbyRow) {
        Wallet wallet = lobbyRow.getPrizePool().getType();

        RebuyInfo info = RebuyInfo.EMPTY;
        Long fee = lobbyRow.getRebuyFee();
        // A null fee or the value -1 leaves the result as RebuyInfo.EMPTY.
        if (fee != null && fee.longValue() != -1) {
            // The same limit also sets the boolean argument: -1 gives false and any other value
            // gives true.
            long rebuyStackLimit = lobbyRow.getChipStackLimitForSpontaneous();
            info = RebuyInfo.create(fee.longValue(), lobbyRow.getRebuyChipStack().longValue(), lobbyRow.getRebuyQuota().intValue(),
                    lobbyRow.getRebuyLength().longValue(), rebuyStackLimit, rebuyStackLimit != -1, lobbyRow
                            .getAmountAddedToPrizePool().longValue(), wallet, config);
        }
        return info;
    }

}
