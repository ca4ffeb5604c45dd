/*
 * Message holding a raw list of entrants. write emits a leading short and then the list through
 * ListIo. read does not consume that short and rebuilds the list with PlayerEntrantTuple as the
 * element class. The getter returns the public field itself, not a copy.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.PlayerEntrantTuple;
import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class EntrantsStateIndication extends DataRecord
{

    public List entrants;

    public EntrantsStateIndication()
    {
    }

    public EntrantsStateIndication(SessionId id)
    {
        super(id);
    }

    public List getEntrants()
    {
        return entrants;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2045);
        ListIo.writeList(entrants, out);
    }

    public void read(DataInput in) throws IOException
    {
        entrants = ListIo.readList(PlayerEntrantTuple.class, in);
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("EntrantsStateIndication:\n");
        buf.append("\tentrants = ");
        buf.append(entrants);
        buf.append("\n");
        return buf.toString();
    }
}
