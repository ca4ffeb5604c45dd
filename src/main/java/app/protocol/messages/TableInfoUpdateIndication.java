/*
 * Message holding a raw list of updates. write emits a leading short and then the list through
 * ListIo. read does not consume that short and rebuilds the list with TableInfoUpdateTuple as the
 * element class. The getter returns the public field itself.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableInfoUpdateTuple;
import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class TableInfoUpdateIndication extends DataRecord
{

    public List updates;

    public TableInfoUpdateIndication()
    {
    }

    public TableInfoUpdateIndication(SessionId id)
    {
        super(id);
    }

    public List getUpdates()
    {
        return updates;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2016);
        ListIo.writeList(updates, out);
    }

    public void read(DataInput in) throws IOException
    {
        updates = ListIo.readList(TableInfoUpdateTuple.class, in);
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("TableInfoUpdate:\n");
        buf.append("\tupdates = ");
        buf.append(updates);
        buf.append("\n");
        return buf.toString();
    }
}
