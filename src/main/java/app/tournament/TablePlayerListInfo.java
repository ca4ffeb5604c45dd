/*
 * Couples a TableKey with a player list. write emits the key and then the list through ListIo;
 * read rebuilds the key and decodes the list as TablePlayerListEntry elements.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class TablePlayerListInfo implements StreamSerializable
{

    public TableKey tableKey;
    public List players;

    public TablePlayerListInfo()
    {
    }

    public TablePlayerListInfo(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public List getPlayers()
    {
        return players;
    }

    /**
     * Neither field has a presence marker; tableKey must be non-null, and the list goes to ListIo
     * as is.
     */
    public void write(DataOutput dos) throws IOException
    {
        tableKey.write(dos);
        ListIo.writeList(players, dos);
    }

    /**
     * The key is read first and the list second, matching the order in write.
     */
    public void read(DataInput dis) throws IOException
    {
        tableKey = new TableKey(dis);
        players = ListIo.readList(TablePlayerListEntry.class, dis);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_TablePlayerListInfo:\n");
        sb.append("\ttableKey = ");
        sb.append(tableKey);
        sb.append("\n");
        sb.append("\tplayers = ");
        sb.append(players);
        sb.append("\n");
        return sb.toString();
    }
}
