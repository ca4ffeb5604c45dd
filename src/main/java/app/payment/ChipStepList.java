/*
 * Turns a buy-in range and a chip size into an ordered list of slider stops and maps amounts to
 * stop indexes. The constructor builds the list once: the minimum, the next chip multiple above
 * it, further chip multiples, and the maximum. chipAt, indexOf and size all read that fixed list.
 */
package app.payment;

import app.i18n.Credits;
import app.result.ReserveMoneyOptions;
import common.Assert;

import java.util.ArrayList;
import java.util.Iterator;

public class ChipStepList implements ChipStepModel {
    private final ArrayList steps;
    private final ReserveMoneyOptions bettingRange;
    private final Credits chipSize;

    public ChipStepList(ReserveMoneyOptions bettingRange, Credits chipSize) {
        // Assert.requireTrue checks that the chip size is a multiple of the range's minimum
        // interval.
        Assert.requireTrue(chipSize.isDivisibleBy(bettingRange.getMinInterval()), "You cannot have a slider step value that is not divisible by the smallest chip!");
        this.bettingRange = bettingRange;
        this.chipSize = chipSize;
        this.steps = buildSteps();
    }

    /**
     * With min 15, max 100 and chip 20, the stops are 15, 20, 40, 60, 80, 100.
     */
    private ArrayList buildSteps() {
        ArrayList result = new ArrayList();
        // Equal minimum and maximum give a single stop, so the slider has one position.
        if (this.bettingRange.getMinBuyIn().getAmount() == this.bettingRange.getMaxBuyIn().getAmount()) {
            result.add(this.bettingRange.getMaxBuyIn());
            return result;
        }
        result.add(this.bettingRange.getMinBuyIn());
        Credits firstStep = roundUpStep(this.bettingRange.getMinBuyIn(), this.bettingRange.getMaxBuyIn(), this.chipSize);
        result.add(firstStep);
        if (firstStep.equals(this.bettingRange.getMaxBuyIn())) {
            return result;
        }
        Credits nextStep = firstStep.add(this.chipSize);
        // Stops at the first multiple not below max, or once 60 stops exist; max is then appended,
        // so the list holds at most 61 stops and a capped list ends with a jump to max.
        while (nextStep.isLessThan(this.bettingRange.getMaxBuyIn()) && result.size() < 60) {
            result.add(nextStep);
            nextStep = nextStep.add(this.chipSize);
        }
        result.add(this.bettingRange.getMaxBuyIn());
        return result;
    }

    /**
     * Returns the next chip multiple strictly above min, capped at max. min 15 with chip 20 gives
     * 15 + 20 - 15 = 20, and min 20 gives 40, since a min that is already a multiple still moves
     * up one chip.
     */
    private Credits roundUpStep(Credits min, Credits max, Credits chipSize) {
        long mod = min.getAmount() % chipSize.getAmount();
        Credits result = new Credits((min.getAmount() + chipSize.getAmount()) - mod, min.getType());
        if (result.getAmount() > max.getAmount()) {
            return max;
        }
        return result;
    }

    // Returns the step nearest to the given amount
    private Credits floorStep(Credits credits) {
        Credits max = this.bettingRange.getMaxBuyIn();
        Credits smallerBet = null;
        // Any amount at or above the maximum maps to the last stop.
        if (credits.getAmount() >= max.getAmount()) {
            return (Credits) this.steps.get(this.steps.size() - 1);
        }
        Iterator it = this.steps.iterator();
        while (it.hasNext()) {
            Credits bet = (Credits) it.next();
            // The first stop is never the upper stop here, and ties go to the higher stop because
            // the test is strict. With stops 40 and 60, an amount of 49 gives 40 and 50 gives 60.
            if (smallerBet != null && bet.getAmount() >= credits.getAmount()) {
                return credits.getAmount() - smallerBet.getAmount() < bet.getAmount() - credits.getAmount() ? smallerBet : bet;
            }
            smallerBet = bet;
        }
        return smallerBet;
    }

    public Credits chipAt(int i) {
        return (Credits) this.steps.get(i);
    }

    /**
     * Only amounts exactly at the ends map to the end indexes. An amount nearest the first stop
     * but above min moves to index 1, and one nearest the last stop but below max moves back one;
     * with stops 15, 20, …, 100, an amount of 16 gives 1 and 95 gives 4. A list with one stop
     * stays at index 0.
     */
    public int indexOf(Credits credits) {
        int floorIndex = this.steps.indexOf(floorStep(credits));
        int lastIndex = this.steps.size() - 1;
        if (floorIndex == 0 && credits.isGreaterThan(this.bettingRange.getMinBuyIn())) {
            floorIndex = Math.min(lastIndex, 1);
        } else if (floorIndex == lastIndex && credits.isLessThan(this.bettingRange.getMaxBuyIn())) {
            floorIndex = Math.max(0, lastIndex - 1);
        }
        return floorIndex;
    }

    public int size() {
        return this.steps.size();
    }
}
