/*
 * Feeds pre-select option messages to a handler and reads back the auto-action info stored on the
 * table's deck state. One case checks which actions the offered option values allow, and that no
 * action is chosen when no selection is sent. The other checks that a sent selection becomes the
 * chosen action and that a later empty list leaves nothing allowed.
 */
package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.betting.AutoBettingOptions;
import java.util.Arrays;
import messages.AutoInTurnOptionsIndication;
import org.junit.Test;
import poker.action.ActionType;
import poker.protocol.AutoInTurnOption;

/**
 * The server's pre-select options become the seated player's choices, and its current
 * selection (when it sends one) is kept as the chosen pre-select action.
 */
public class PreSelectOptionsTest {

    /**
     * Each int becomes one protocol option, in the given order. With no values the list is empty,
     * and selected may be null for no current selection.
     */
    private static AutoInTurnOptionsIndication options(TableFixture fixture, AutoInTurnOption selected, int... values) {
        AutoInTurnOptionsIndication message = new AutoInTurnOptionsIndication(fixture.tableId);
        AutoInTurnOption[] list = new AutoInTurnOption[values.length];
        for (int i = 0; i < values.length; i++)
            list[i] = new AutoInTurnOption(values[i]);
        message.options = Arrays.asList(list);
        message.currentSelection = selected;
        return message;
    }

    @Test
    public void freeCheckOffersCheckFoldCheckAndRaiseAny() {
        TableFixture fixture = new TableFixture();

        new SeatAssignmentAction(options(fixture, null, 1, 3, 8), fixture).run();

        AutoBettingOptions info = fixture.table.getDeckState().getAutoActionInfo();
        assertTrue(info.getOptions().allows(ActionType.AUTO_CHECK_FOLD));
        assertTrue(info.getOptions().allows(ActionType.AUTO_CHECK));
        assertTrue(info.getOptions().allows(ActionType.AUTO_BET_RAISE_ANY));
        assertFalse(info.getOptions().allows(ActionType.AUTO_CALL));
        assertEquals(ActionType.INVALID, info.getActionType());
    }

    @Test
    public void currentSelectionIsKeptAndAnEmptyListClearsTheChoices() {
        TableFixture fixture = new TableFixture();

        new SeatAssignmentAction(options(fixture, new AutoInTurnOption(4), 0, 2, 4), fixture).run();
        assertEquals(ActionType.AUTO_CALL_ANY, fixture.table.getDeckState().getAutoActionInfo().getActionType());

        // Sent after a message that had options, so this checks that an empty list clears earlier
        // choices, not an untouched starting state.
        new SeatAssignmentAction(options(fixture, null), fixture).run();
        assertFalse(fixture.table.getDeckState().getAutoActionInfo().getOptions().hasActions());
    }
}
