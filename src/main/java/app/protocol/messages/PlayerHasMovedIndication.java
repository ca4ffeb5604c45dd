/*
 * Message carrying two TableKey values, fromTable and toTable. write emits a leading short and
 * then fromTable before toTable. read builds them from the stream in that same order, so changing
 * the order on either side would swap the two tables.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.TableKey;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class PlayerHasMovedIndication extends DataRecord
{

    public TableKey fromTable;
    public TableKey toTable;

    public PlayerHasMovedIndication()
    {
    }

    public PlayerHasMovedIndication(SessionId id)
    {
        super(id);
    }

    public TableKey getFromTable()
    {
        return fromTable;
    }

    public TableKey getToTable()
    {
        return toTable;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2011);
        // Both keys must be set before writing; a null one throws NullPointerException when it is
        // asked to write itself.
        fromTable.write(out);
        toTable.write(out);
    }

    public void read(DataInput in) throws IOException
    {
        fromTable = new TableKey(in);
        toTable = new TableKey(in);
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerHasMovedIndication:\n");
        buf.append("\tfromTable = ");
        buf.append(fromTable);
        buf.append("\n");
        buf.append("\ttoTable = ");
        buf.append(toTable);
        buf.append("\n");
        return buf.toString();
    }
}
