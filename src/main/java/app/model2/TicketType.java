/*
 * Carries a single int ticket id in stream form. The stream constructor reads it immediately,
 * while a null stream leaves ticketId null. write unboxes the id, so it must be set first.
 */
package app.model2;

import common.StreamSerializable;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TicketType implements StreamSerializable {

    public TicketType() {
    }

    public TicketType(DataInput is) throws IOException {
        if (is == null)
            return;
        read(is);
    }

    public Integer ticketId;

    public Integer getTicketId() {
        return ticketId;
    }

    public void write(DataOutput os) throws IOException {
        os.writeInt(ticketId.intValue());
    }

    public void read(DataInput is) throws IOException {
        ticketId = new Integer(is.readInt());
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("T_TicketType:\n");
        // The label printed here is id, not the field name ticketId.
        sb.append("\tid = ").append(ticketId).append("\n");
        return sb.toString();
    }

}
