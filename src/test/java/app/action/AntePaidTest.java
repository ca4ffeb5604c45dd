package app.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.activity.ActivityType;
import app.client2.Player;
import app.i18n.Credits;
import app.listener.NoOpListener;
import messages.AntePaidBroadcast;
import org.junit.Test;

/**
 * A paid ante moves from the stack to the bet (never more than the stack) and is announced
 * to the pot listeners.
 */
public class AntePaidTest {

    static class AnteRecorder extends NoOpListener {
        Player player;
        Credits amount;

        @Override
        public void onItemChanged(Player who, Credits paid) {
            player = who;
            amount = paid;
        }
    }

    private static AntePaidBroadcast ante(TableFixture fixture, int seat, long amount) {
        AntePaidBroadcast message = new AntePaidBroadcast(fixture.tableId);
        message.participantIndex = Byte.valueOf((byte) seat);
        message.amountPaid = new poker.protocol.Credits(Long.valueOf(amount));
        return message;
    }

    @Test
    public void anteMovesFromStackToBet() {
        TableFixture fixture = new TableFixture();
        Player player = fixture.seatPlayer(4, 1000);
        AnteRecorder recorder = new AnteRecorder();
        fixture.table.addListener(recorder);

        new PostAnteAction(ante(fixture, 4, 10), fixture).run();

        assertEquals(990L, player.getStack().getAmount());
        assertEquals(10L, player.getBet().getAmount());
        assertEquals(ActivityType.ANTE_ACTIVITY, player.getActivity());
        assertSame(player, recorder.player);
        assertEquals(10L, recorder.amount.getAmount());
    }

    @Test
    public void shortStackPaysOnlyWhatItHas() {
        TableFixture fixture = new TableFixture();
        Player player = fixture.seatPlayer(1, 30);

        new PostAnteAction(ante(fixture, 1, 50), fixture).run();

        assertEquals(0L, player.getStack().getAmount());
        assertEquals(30L, player.getBet().getAmount());
    }
}
