/*
 * Drives three betting broadcasts through a handler into a table. The table's messenger turns each
 * table change into a message event, and a builder registry renders that event as one text row.
 * Seats 1 and 2 hold 1000 each at a dollar table, so amounts show as dollars and cents. Rows are
 * collected in arrival order and compared as one list, so a missing, extra or reordered row fails
 * the test.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import app.events5.MessageEvent;
import app.events5.MessageListener;
import app.i18n.CreditsFactory;
import app.i18n.CurrencyType;
import app.i18n.MonetaryType;
import app.messages2.MessageBuilderRegistry;
import app.settings2.ClientSettings;
import lingo.MessageProvider;
import messages.BettingActionBroadcast;
import org.junit.Test;
import poker.protocol.BettingAction;
import poker.protocol.Credits;
import poker.table.TableMessenger;
import resource.ResourceLoader;
import text.lingo.LingoLoader;
import time.Clock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The dealer log's bet, raise and call rows, from the table's betting broadcasts through the
 * table's messenger and message builders (as poker/table/TableSession and TablePanel wire them)
 * with the program's English texts at a dollar table: each row names the player's bet after the
 * action.
 */
public class PlayerActionLogTest {

    /**
     * Builds one broadcast for the fixture's table: the seat is cast to a byte and the stake is
     * wrapped in protocol credits.
     */
    private static BettingActionBroadcast action(TableFixture fixture, int seat, int option, long staked) {
        BettingActionBroadcast message = new BettingActionBroadcast(fixture.tableId);
        message.participantIndex = Byte.valueOf((byte) seat);
        message.option = new BettingAction(option);
        message.staked = new Credits(Long.valueOf(staked));
        return message;
    }

    @Test
    public void betRaiseAndCallRowsNameTheirAmounts() {
        LingoLoader loader = new LingoLoader(ResourceLoader.create(), new ClientSettings());
        loader.loadStrings();
        MessageProvider texts = loader.getTextStore();
        TableFixture fixture = new TableFixture();
        // Set before seating, because seatPlayer creates stacks and bets from the game's current
        // policy.
        fixture.game.setSettingsPolicy(new CreditsFactory(MonetaryType.REAL_MONEY, CurrencyType.USD));
        fixture.seatPlayer(1, 1000);
        fixture.seatPlayer(2, 1000);
        TableMessenger messenger = new TableMessenger(fixture.game, fixture.table, null, texts, null, new Clock());
        fixture.table.addListener(messenger);
        final MessageBuilderRegistry builders = new MessageBuilderRegistry(texts);
        final List rows = new ArrayList();
        messenger.addListener(new MessageListener() {
            public void onEvent(MessageEvent event) {
                rows.add(builders.build(event.getMessage()).toString());
            }
        });

        // The third broadcast stakes 25 more for player1, who has already bet 20. Its row
        // therefore reads $0.45, the bet after the action, not the 25 added.
        new AllInHandler(action(fixture, 1, 3, 20), fixture, null, texts).run();
        new AllInHandler(action(fixture, 2, 4, 45), fixture, null, texts).run();
        new AllInHandler(action(fixture, 1, 1, 25), fixture, null, texts).run();

        assertEquals(Arrays.asList("player1: bets $0.20", "player2: raises to $0.45", "player1: calls $0.45"), rows);
    }
}
