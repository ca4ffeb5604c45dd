/*
 * Static helpers that build ReserveMoneyOptions from Credits bounds and a proposed amount, capping
 * amounts when coaching is on.
 */
package app.result;

import app.i18n.Credits;

public class BetCalculator {

    public static ReserveMoneyOptions computeMinRaise(Credits minRaise, Credits currentBet, Credits maxCap, boolean coaching, Credits reserved) {
        Credits max = computeCappedAmount(currentBet, coaching, reserved);
        return new ReserveMoneyOptions(minRaise, currentBet, maxCap, max);
    }

    /**
     * An absent or unknown minAtReserve is derived from the increment, and it is then passed to
     * chooseAmount as its zeroEnd.
     */
    public static ReserveMoneyOptions computeBetLimits(Credits min, Credits max, Credits increment, Credits maxCap, boolean coaching, Credits reserved, Credits amount, Credits minAtReserve) {
        if (minAtReserve == null || minAtReserve.isUnknown()) {
            minAtReserve = computeCappedAmount(increment, coaching, reserved);
        }

        Credits chosen = chooseAmount(amount, min, max, increment, minAtReserve, coaching);

        return new ReserveMoneyOptions(min, max, maxCap, chosen);
    }

    /**
     * If maxCap exceeds reserved, maxCap itself is the chosen amount. Otherwise an unknown amount
     * is derived from max, and the result is clamped between maxCap and max.
     */
    public static ReserveMoneyOptions computeRaiseLimits(Credits min, Credits reserved, Credits maxCap, Credits max, Credits reserveAt, Credits amount, boolean coaching) {
        if (maxCap.isGreaterThan(reserved)) {
            return new ReserveMoneyOptions(maxCap, max, min, maxCap);
        } else {
            Credits chosen = amount.isUnknown() ? computeCappedAmount(max, coaching, reserveAt) : amount;
            chosen = clampTo(chosen, maxCap, max);
            return new ReserveMoneyOptions(maxCap, max, min, chosen);
        }
    }

    /**
     * The lower limit is checked first, so when the limits cross, an amount below the lower limit
     * still returns the lower limit.
     */
    private static Credits clampTo(Credits amount, Credits lowerLimit, Credits upperLimit) {
        if (amount.isLessThan(lowerLimit)) {
            amount = lowerLimit;
        } else if (amount.isGreaterThan(upperLimit)) {
            amount = upperLimit;
        }
        return amount;
    }

    /**
     * With coaching, the amount is capped at 100 times maxCap. For example, buyIn 500 with maxCap
     * 2 gives 200, while buyIn 150 stays 150. Without coaching, buyIn is returned unchanged.
     */
    private static Credits computeCappedAmount(Credits buyIn, boolean isCoaching, Credits maxCap) {
        if (!isCoaching) {
            return buyIn;
        }
        Credits ceiling = maxCap.multiply(100);
        return ceiling.isGreaterThan(buyIn) ? buyIn : ceiling;
    }

    /**
     * Takes zeroEnd minus separationPoint when separationPoint is below zeroEnd. Below maxEnd it
     * takes maxEnd minus separationPoint, or zeroEnd when betAll is set. Otherwise it takes
     * smallVal. The result is then clamped to smallVal..bigVal. Example: separationPoint 30,
     * zeroEnd 100, smallVal 20, bigVal 60 gives 70, clamped to 60.
     */
    public static Credits chooseAmount(Credits separationPoint, Credits smallVal, Credits bigVal, Credits maxEnd, Credits zeroEnd, boolean betAll) {
        Credits amount;
        if (separationPoint.isLessThan(zeroEnd)) {
            amount = zeroEnd.subtract(separationPoint);
        } else if (separationPoint.isLessThan(maxEnd)) {
            amount = betAll ?
                    zeroEnd:
                    maxEnd.subtract(separationPoint);
        } else {
            amount = smallVal;
        }

        if (amount.isGreaterThan(bigVal)) {
            amount = bigVal;
        } else if (amount.isLessThan(smallVal)) {
            amount = smallVal;
        }

        return amount;
    }
}
