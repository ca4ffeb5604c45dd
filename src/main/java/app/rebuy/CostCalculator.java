/*
 * Computes the add-on, rebuy and combined costs as Credits from the tournament's current policies,
 * which are read fresh on every call, so a policy change shows up in the next figure.
 */
package app.rebuy;

import app.client2.Tournament2;
import app.i18n.Credits;
import game.rules.AddonInfo;
import game.rules.RebuyInfo;

public class CostCalculator {

    private Tournament2 tournament;

    public CostCalculator(final Tournament2 tournament) {
        this.tournament = tournament;
    }

    AddonInfo getAddonPolicy() {
        return tournament.getAddonPolicy();
    }

    RebuyInfo getRebuyPolicy() {
        return tournament.getRebuyPolicy();
    }

    /**
     * UNDEFINED has no case and reaches the default, which throws IllegalArgumentException.
     */
    public Credits getCost(final CostType costType) {
        switch (costType) {
            case ADDON_COST:
                return getAddonCost();
            case REBUY_COST:
                return getRebuyCost();
            case REBUY_AND_ADDON_COST:
                return getRebuyAndAddonCost();
            default:
                throw new IllegalArgumentException("Illegal type of cost: " + costType + ". Only knows about 0-2");
        }
    }

    public Credits getRebuyAndAddonCost() {
        // The combined cost is the add-on total plus the rebuy total, e.g. 100 plus 50 gives 150.
        return getAddonCost().add( getRebuyCost() );
    }

    /**
     * Sums the policy's start-type and end-type amounts, skipping null parts; when both are null
     * the result is 0 credits.
     */
    public Credits getAddonCost() {
        Credits total = new Credits(0L);
        final AddonInfo policy = getAddonPolicy();
        if (policy.getStartType() != null) {
            total = total.add(policy.getStartType());
        }
        if (policy.getEndType() != null) {
            total = total.add(policy.getEndType());
        }
        return total;
    }

    /**
     * Same scheme for rebuys: rebuy cost plus rebuy limit, each skipped when null.
     */
    public Credits getRebuyCost() {
        Credits total = new Credits(0L);
        final RebuyInfo policy = getRebuyPolicy();
        if (policy.getRebuyCost() != null) {
            total = total.add(policy.getRebuyCost());
        }
        if (policy.getRebuyLimit() != null) {
            total = total.add(policy.getRebuyLimit());
        }
        return total;
    }
}
