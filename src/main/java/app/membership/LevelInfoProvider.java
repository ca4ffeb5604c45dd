/*
 * Turns a lobby row's add-on columns into an AddonInfo. A fee other than null or -1 yields the fee
 * and prize-pool amounts as Credits in the prize pool's wallet, plus the chip count and period
 * start. Otherwise AddonInfo.NONE is returned.
 */
package app.membership;

import app.lobby3.LobbyRow;

import crash.report.CrashReporter;

import app.i18n.Wallet;
import app.i18n.Credits;

import game.rules.AddonInfo;

public class LevelInfoProvider implements LevelInfoSource {

    private CrashReporter config;

    public LevelInfoProvider(CrashReporter config) {
        this.config = config;
    }

    public AddonInfo getAddonInfo(LobbyRow lobbyRow) {
        Wallet wallet = lobbyRow.getPrizePool().getType();
        AddonInfo info = AddonInfo.NONE;
        Long fee = lobbyRow.getAddonFee();
        if (fee != null && fee.longValue() != -1) {
            Long chips = lobbyRow.getAddonNumberOfChips();
            Long timePeriod = lobbyRow.getAddonPeriodStart();
            // The prize-pool amount is unboxed, so it must be present whenever the fee is.
            Long prizepool = lobbyRow.getAddonAmountAddedToPrizePool();
            info = AddonInfo.create(new Credits(fee.longValue(), wallet), new Credits(
                    prizepool.longValue(), wallet), chips, timePeriod, config);
        }
        return info;
    }
}
