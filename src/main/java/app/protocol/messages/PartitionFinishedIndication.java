/*
 * Message holding a raw list of remaining players. write emits a leading short and then the list
 * through ListIo. read does not consume that short and rebuilds the list with FinishedPlayerTuple
 * as the element class. The getter hands out the public field itself, and toString prints the list
 * using the list's own toString.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.FinishedPlayerTuple;
import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class PartitionFinishedIndication extends DataRecord
{

    public List remainingPlayers;

    public PartitionFinishedIndication()
    {
    }

    public PartitionFinishedIndication(SessionId id)
    {
        super(id);
    }

    public List getRemainingPlayers()
    {
        return remainingPlayers;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2006);
        ListIo.writeList(remainingPlayers, out);
    }

    public void read(DataInput in) throws IOException
    {
        remainingPlayers = ListIo.readList(FinishedPlayerTuple.class, in);
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("PartitionFinished:\n");
        buf.append("\tremainingPlayers = ");
        buf.append(remainingPlayers);
        buf.append("\n");
        return buf.toString();
    }
}
