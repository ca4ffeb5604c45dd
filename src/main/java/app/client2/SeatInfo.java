package app.client2;

import app.records.SeatIndex;

/** Table seat information.
 *
 */
public class SeatInfo {

    /** Available instance when there is no seat information. */
    public static final SeatInfo NONE =
        new SeatInfo(SeatIndex.NONE, -1, "", 0L, false);

    /**
     * All fields are final and set only by the constructor.
     */
    private final SeatIndex position;
    private final int seatNumber;
    private final String name;
    private final long id;
    private final boolean reserved;

    /** Creates seat info instance.
     *
     * @param position   seat position
     * @param seatNumber seat number, <code>-1</code> if seat is empty
     * @param name       player name
     * @param id         player id
     * @param reserved   <code>true</code> if reserved by a player.
     */
    public SeatInfo(SeatIndex position,
                    int seatNumber,
                    String name,
                    long id,
                    boolean reserved)
    {
        this.position = position;
        this.seatNumber = seatNumber;
        this.name = name;
        this.id = id;
        this.reserved = reserved;
    }

    /**
     * Occupied means the seat number is not -1. NONE uses -1, so it is never occupied.
     */
    public boolean isOccupied() {
        return seatNumber != -1;
    }

    public SeatIndex getPosition() {
        return this.position;
    }

    public int getSeatNumber() {
        return this.seatNumber;
    }

    public String getName() {
        return this.name;
    }

    public long getId() {
        return this.id;
    }

    public boolean isReserved() {
        return this.reserved;
    }
}
