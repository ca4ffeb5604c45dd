/*
 * Message with no body. write emits only the fixed short 2032 and read consumes nothing, so the
 * two stay symmetric. toString gives a constant label, and the SessionId constructor just hands
 * the id to DataRecord.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AddonEndIndication extends DataRecord
{

    public AddonEndIndication()
    {
    }

    public AddonEndIndication(SessionId id)
    {
        super(id);
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2032);
    }

    public void read(DataInput in)
    {
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("AddonEnd:\n");
        return buf.toString();
    }
}
