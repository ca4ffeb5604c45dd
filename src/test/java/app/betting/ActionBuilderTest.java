/*
 * Runs lists of integer protocol action codes through ActionBuilder, and through
 * AlternateActionBuilder, with a fixed BetSizing. It inspects the resulting ActionSet. The tests
 * cover the order and number of action types produced, how the two builders map the same code
 * differently, and that an unknown code makes buildOptions throw.
 */
package app.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

import app.i18n.Credits;
import game.rules.BettingType;
import poker.action.ActionSet;
import poker.action.ActionType;
import poker.protocol.BettingAction;

/**
 * The builders turn the protocol action codes the server offers into the player's action set.
 */
public class ActionBuilderTest {

    /**
     * Wraps each integer in a BettingAction, keeping the given order, so a test can list codes as
     * plain numbers.
     */
    private static BettingAction[] codes(int... values) {
        BettingAction[] result = new BettingAction[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = new BettingAction(values[i]);
        }
        return result;
    }

    /**
     * Every test shares the same six Credits amounts; only the betting type changes, so
     * differences in the result come from the codes, the rules or the builder class.
     */
    private static BetSizing sizing(BettingType rules) {
        return new BetSizing(new Credits(1000), new Credits(20), new Credits(40),
                new Credits(20), new Credits(40), new Credits(10), rules);
    }

    /**
     * Keeps only the ActionType entries of getValues, in iteration order, so the counts and
     * positions checked below ignore any other values the set holds.
     */
    private static List types(ActionSet set) {
        List types = new ArrayList();
        for (Iterator i = set.getValues().iterator(); i.hasNext();) {
            Object value = i.next();
            if (value instanceof ActionType) {
                types.add(value);
            }
        }
        return types;
    }

    @Test
    public void redundantBetCodeIsDroppedAndActionsFollowCodeOrder() {
        // Four codes yield three action types, so one code adds no type of its own, and the
        // asserted order CALL, FOLD, NO_LIMIT_BET is the order the set returns.
        ActionSet set = new ActionBuilder(codes(7, 3, 2, 1), sizing(BettingType.NO_LIMIT),
                new Credits(1000), BettingType.NO_LIMIT).buildOptions();

        List types = types(set);
        assertEquals(3, types.size());
        assertEquals(ActionType.CALL, types.get(0));
        assertEquals(ActionType.FOLD, types.get(1));
        assertEquals(ActionType.NO_LIMIT_BET, types.get(2));
    }

    @Test
    public void code8IsABetHereButARaiseInTheAlternateBuilder() {
        // The two builders get identical codes, sizing, amount and rules, so any difference
        // between the two sets comes from the builder class alone.
        ActionSet plain = new ActionBuilder(codes(8), sizing(BettingType.LIMIT),
                new Credits(1000), BettingType.LIMIT).buildOptions();
        ActionSet alternate = new AlternateActionBuilder(codes(8), sizing(BettingType.LIMIT),
                new Credits(1000), BettingType.LIMIT).buildOptions();

        assertTrue(plain.allows(ActionType.LIMIT_BET));
        assertFalse(plain.allows(ActionType.LIMIT_RAISE));
        assertTrue(alternate.allows(ActionType.LIMIT_RAISE));
        assertFalse(alternate.allows(ActionType.LIMIT_BET));
    }

    /**
     * Any RuntimeException satisfies the test; the specific type and message are not checked.
     */
    @Test(expected = RuntimeException.class)
    public void unknownCodeIsRejected() {
        new ActionBuilder(codes(12), sizing(BettingType.LIMIT), new Credits(1000),
                BettingType.LIMIT).buildOptions();
    }
}
