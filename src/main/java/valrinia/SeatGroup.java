/*
 * Holds the lobby tables that share one seated-player count; toString prints that count followed
 * by its tables.
 */
package valrinia;

import java.util.LinkedList;
import java.util.List;

public class SeatGroup
{
    int seatCount;
    List tables;

    public SeatGroup(int seatCount)
    {
        this.seatCount = seatCount;
        this.tables = new LinkedList();
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString()
    {
        return seatCount + " tables<" + tables + ">";
    }
}
