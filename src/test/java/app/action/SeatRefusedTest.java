/*
 * Sends a reservation response to the seat event handler for the client's own seat and counts the
 * events that seat fires.
 */
package app.action;

import static org.junit.Assert.assertEquals;

import app.events5.SeatEvent;
import app.events5.SeatEventListener;
import app.events5.SeatEventType;
import app.records.SeatIndex;
import java.util.ArrayList;
import java.util.List;
import messages.ReserveSeatResponse;
import org.junit.Test;
import poker.protocol.ReserveSeatResult;

/**
 * A refused seat reservation clears the waiting flag and refreshes this client's own seat.
 */
public class SeatRefusedTest {

    @Test
    public void refusalRefreshesOwnSeat() {
        TableFixture fixture = new TableFixture();
        fixture.seatPlayer(3, 1000);
        // Marks seat 3 as this client's seat, which is the seat the handler refreshes.
        fixture.table.getDeckState().setSeatIndex(SeatIndex.ofIndex(3));
        // Registered after seating, so the seating's own change is not counted and exactly one
        // event is expected.
        final List events = new ArrayList();
        fixture.table.getSeat(SeatIndex.ofIndex(3)).addListener(new SeatEventListener() {
            public void onEvent(SeatEvent event) {
                events.add(event.getType());
            }
        });
        ReserveSeatResponse refused = new ReserveSeatResponse(fixture.tableId);
        refused.result = new ReserveSeatResult(10);

        // The result callback is a no-op; only the seat's events are checked.
        new SeatEventHandler(refused, (result, table) -> { }, fixture).run();

        assertEquals(1, events.size());
        assertEquals(SeatEventType.SEAT_STATE_CHANGED, events.get(0));
    }
}
