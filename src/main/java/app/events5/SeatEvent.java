/*
 * Names a seat and what changed about it; the constructor takes the seat before the type.
 */
package app.events5;

import app.records.SeatIndex;

public class SeatEvent {

    private SeatEventType type;
    private SeatIndex seat;

    public SeatEvent(SeatIndex seat, SeatEventType type) {
        this.type = type;
        this.seat = seat;
    }

    public SeatEventType getType() {
        return type;
    }

    public SeatIndex getSeat() {
        return seat;
    }

}
