/*
 * Message with no body. write emits only the fixed short 2021 and read consumes nothing. toString
 * returns a constant label, and the SessionId constructor passes the id to DataRecord.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class TourOpenedIndication extends DataRecord
{

    public TourOpenedIndication()
    {
    }

    public TourOpenedIndication(SessionId id)
    {
        super(id);
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2021);
    }

    public void read(DataInput in)
    {
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("TourOpened:\n");
        return buf.toString();
    }
}
