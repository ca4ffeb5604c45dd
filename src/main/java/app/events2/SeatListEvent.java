/*
 * Event pairing a seat number with a raw list of entries. equals and hashCode compare both by
 * value, so two events with the same seat and equal lists count as the same event, for example in
 * hashed collections.
 */
package app.events2;

import messaging.BaseEvent;

import java.util.List;

public class SeatListEvent extends BaseEvent {

    private int seat;
    private List entries;

    public SeatListEvent(int seat, List list) {
        this.seat = seat;
        this.entries = list;
    }

    public int getSeat() {
        return seat;
    }

    public List getEntries() {
        return entries;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SeatListEvent that = (SeatListEvent) o;

        if (seat != that.seat) return false;
        // A null list equals only another null list.
        if (entries != null ? !entries.equals(that.entries) : that.entries != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null list adds 0, which keeps the hash consistent with equals; seat 2 with null
        // entries hashes to 62.
        return 31 * seat + (entries != null ? entries.hashCode() : 0);
    }
}
