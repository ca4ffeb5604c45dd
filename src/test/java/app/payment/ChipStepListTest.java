/*
 * Checks how the buy-in step list is built from a minimum, a maximum and a chip size, and how any
 * amount maps to a step index.
 */
package app.payment;

import static org.junit.Assert.assertEquals;

import app.i18n.Credits;
import app.i18n.Wallet;
import app.result.ReserveMoneyOptions;

import org.junit.Test;

/**
 * The buy-in slider steps of the reserve-chips dialog: min, then big-blind multiples, then
 * max.
 */
public class ChipStepListTest {

    private static Credits c(long amount) {
        return new Credits(amount, Wallet.REAL_MONEY);
    }

    private static ReserveMoneyOptions range(long min, long max) {
        // All amounts are real-money credits, and the minimum also fills the fourth argument.
        return new ReserveMoneyOptions(c(min), c(max), c(5), c(min));
    }

    @Test
    public void stepsStartAtTheMinimumThenFollowTheChipSizeUpToTheMaximum() {
        ChipStepList steps = new ChipStepList(range(25, 100), c(20));
        // 25, then the next multiple of 20 above it (40), 60, 80 and the maximum 100.
        assertEquals(5, steps.size());
        assertEquals(25, steps.chipAt(0).getAmount());
        assertEquals(40, steps.chipAt(1).getAmount());
        assertEquals(80, steps.chipAt(3).getAmount());
        assertEquals(100, steps.chipAt(4).getAmount());
    }

    @Test
    public void equalLimitsGiveASingleStepAndAmountsMapToTheirStep() {
        // With the minimum equal to the maximum there is nothing between them, so only one step
        // results.
        assertEquals(1, new ChipStepList(range(50, 50), c(10)).size());

        ChipStepList steps = new ChipStepList(range(25, 100), c(20));
        // In the 25-to-100 list with size 20, an amount below the minimum maps to the first step
        // (0) and an amount above the maximum maps to the last step (4).
        assertEquals(0, steps.indexOf(c(10)));
        assertEquals(4, steps.indexOf(c(500)));
    }

    @Test(expected = RuntimeException.class)
    public void aChipSizeThatIsNoMultipleOfTheSmallestChipIsRefused() {
        // Following the test name, a size of 7 is refused because it is not a multiple of the
        // smallest chip, so construction throws.
        new ChipStepList(range(25, 100), c(7));
    }
}
