package app.action;

import static org.junit.Assert.assertEquals;

import app.adapter.AdapterFactory;
import app.adapter.MessageDispatcher;
import app.client2.EdtGuard;
import app.client2.Player;
import app.sessions.SessionId;
import bus.EventBusFactory;
import messages.BlindsPaidBroadcast;
import messaging.SettingsHolder;
import org.junit.Test;

import javax.swing.SwingUtilities;

/**
 * A table message posted on the bus under the table address reaches the table's dispatcher,
 * which runs the handler the adapter factory builds for it, once. Posted from another thread, it is
 * handled on the Swing event thread, where the game model guards its changes (debug.verifyThreads).
 */
public class TableRoutingTest {

    @Test
    public void paidBlindPostedOnTheBusChangesTheSeatOnce() throws Exception {
        TableFixture fixture = new TableFixture();
        Player player = fixture.seatPlayer(3, 1000);
        EventBusFactory bus = new EventBusFactory();
        AdapterFactory factory = new AdapterFactory(null, fixture, null, null, null, null);
        bus.register(new SettingsHolder(SessionId.table()),
                new MessageDispatcher(bus, fixture, null, null, factory, null, null));

        BlindsPaidBroadcast message = new BlindsPaidBroadcast(fixture.tableId);
        message.participantIndex = Byte.valueOf((byte) 3);
        message.allIn = Boolean.FALSE;
        message.liveBet = new poker.protocol.Credits(Long.valueOf(20));
        message.deadBet = new poker.protocol.Credits(Long.valueOf(10));
        EdtGuard.setEnforceEdt(true);
        try {
            bus.post(SessionId.table(), message);
            SwingUtilities.invokeAndWait(new Runnable() {
                public void run() {
                }
            });
        } finally {
            EdtGuard.setEnforceEdt(false);
        }

        assertEquals(20L, player.getBet().getAmount());
        assertEquals(970L, player.getStack().getAmount());
        assertEquals(10L, fixture.table.getDeadBet().getAmount());
    }
}
