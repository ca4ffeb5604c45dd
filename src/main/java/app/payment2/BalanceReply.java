/*
 * Event carrying the real-money and play-money balances; either may be null when BalanceParser
 * found no Balance of that type.
 */
package app.payment2;

import messaging.BaseEvent;
import app.i18n.Credits;

/**
 * Balance reply
 */
public class BalanceReply extends BaseEvent {
    private Credits realMoney;
    private Credits playMoney;

    public BalanceReply(Credits realMoney, Credits playMoney) {
        this.realMoney = realMoney;
        this.playMoney = playMoney;
    }

    public Credits getPlayMoney() {
        return playMoney;
    }

    public Credits getRealMoney() {
        return realMoney;
    }
}
