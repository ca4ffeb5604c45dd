/*
 * Message wrapping a single TourStaticState. write emits a leading short and lets the state write
 * itself. read constructs the state straight from the stream without consuming the short, so the
 * stream must already be past it. staticState must be set before writing.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TourStaticState;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class StaticStateIndication extends DataRecord
{

    public TourStaticState staticState;

    public StaticStateIndication()
    {
    }

    public StaticStateIndication(SessionId id)
    {
        super(id);
    }

    public TourStaticState getStaticState()
    {
        return staticState;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2053);
        staticState.write(out);
    }

    public void read(DataInput in) throws IOException
    {
        staticState = new TourStaticState(in);
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("StaticStateIndication:\n");
        buf.append("\tstaticState = ");
        buf.append(staticState);
        buf.append("\n");
        return buf.toString();
    }
}
