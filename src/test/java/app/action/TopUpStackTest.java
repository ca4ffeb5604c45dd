package app.action;

import static org.junit.Assert.assertEquals;

import app.client2.Player;
import app.i18n.Credits;
import app.listener.NoOpListener;
import messages.ReserveChipsBroadcast;
import org.junit.Test;

/**
 * J8: the chips broadcast after a top-up carries the seat's new stack; it replaces the stack and
 * the pot listeners hear how much was added.
 */
public class TopUpStackTest {

    static class AddedRecorder extends NoOpListener {
        String nick;
        Credits added;

        @Override
        public void onNamedChanged(String name, Credits amount) {
            nick = name;
            added = amount;
        }
    }

    @Test
    public void newStackReplacesTheOldAndTheAdditionIsAnnounced() {
        TableFixture fixture = new TableFixture();
        Player player = fixture.seatPlayer(3, 185);
        AddedRecorder recorder = new AddedRecorder();
        fixture.table.addListener(recorder);
        ReserveChipsBroadcast message = new ReserveChipsBroadcast(fixture.tableId);
        message.participantIndex = Byte.valueOf((byte) 3);
        message.amount = new poker.protocol.Credits(Long.valueOf(1000));

        new BetAction(message, fixture).run();

        assertEquals(1000L, player.getStack().getAmount());
        assertEquals("player3", recorder.nick);
        assertEquals(815L, recorder.added.getAmount());
    }
}
