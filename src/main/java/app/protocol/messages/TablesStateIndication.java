/*
 * Message holding a raw list of tables. write emits a leading short and then the list through
 * ListIo. read does not consume the short and rebuilds the list with TableInfo as the element
 * class. The getter returns the public field itself.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableInfo;
import listio.ListIo;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

public class TablesStateIndication extends DataRecord
{

    public List tables;

    public TablesStateIndication()
    {
    }

    public TablesStateIndication(SessionId id)
    {
        super(id);
    }

    public List getTables()
    {
        return tables;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2046);
        ListIo.writeList(tables, out);
    }

    public void read(DataInput in) throws IOException
    {
        tables = ListIo.readList(TableInfo.class, in);
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("TablesStateIndication:\n");
        buf.append("\ttables = ");
        buf.append(tables);
        buf.append("\n");
        return buf.toString();
    }
}
