/*
 * Stream form of a prize: the cash value as a long, then the ticket list, which ListIo writes and
 * reads with Ticket elements. There is only the implicit no-arg constructor, so callers create an
 * instance and then call read.
 */
package app.model2;

import common.StreamSerializable;

import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

/*
 * Prize: a cash value and a list of tickets.
 */
public final class Prize implements StreamSerializable {

    public Long cashValue;

    public Long getCashValue() {
        return cashValue;
    }

    public List tickets;

    public List getTickets() {
        return tickets;
    }

    public void write(DataOutput os) throws IOException {
        // Both fields must be set before writing, since cashValue is unboxed.
        os.writeLong(cashValue.longValue());
        ListIo.writeList(tickets, os);
    }

    public void read(DataInput is) throws IOException {
        cashValue = new Long(is.readLong());
        tickets = ListIo.readList(Ticket.class, is);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("T_Prize:\n");
        sb.append("\tcashValue = ").append(cashValue).append("\n");
        sb.append("\ttickets = ").append(tickets).append("\n");
        return sb.toString();
    }

}
