/*
 * Collects one player's view of a tournament: rank, stack, seat table, player id, the table being
 * viewed, registration and finish flags, addon and rebuy lists, and a pending rebuy offer. write
 * and read walk the fields in one fixed order, using three encodings. Some values are written
 * bare, some are always preceded by marker 1, and nullable references are preceded by 1 or 0.
 * Nested types such as TableKey, TablePlayerListInfo and BrokePlayerRebuyOffer serialize
 * themselves inline, so this layout depends on theirs too.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class MyTourState implements StreamSerializable
{

    public Integer myRank;
    public Long myStack;
    public TableKey myTable;
    public Integer myPlayerId;
    public TablePlayerListInfo currentlyViewedTable;
    public Boolean registered;
    public Boolean finished;
    /**
     * read fills both lists with PlayerAddonRebuyTuple elements through ListIo.
     */
    public List myAddons;
    public List myRebuys;
    public BrokePlayerRebuyOffer myBrokePlayerRebuyOffer;

    public MyTourState()
    {
    }

    public MyTourState(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public TableKey getMyTable()
    {
        return myTable;
    }

    public Boolean getRegistered()
    {
        return registered;
    }

    public List getMyAddons()
    {
        return myAddons;
    }

    public List getMyRebuys()
    {
        return myRebuys;
    }

    public BrokePlayerRebuyOffer getMyBrokePlayerRebuyOffer()
    {
        return myBrokePlayerRebuyOffer;
    }

    public void write(DataOutput dos) throws IOException
    {
        // myRank and myStack always get marker 1, so both must be non-null even though read
        // accepts a 0 marker.
        dos.writeByte(1);
        dos.writeInt(myRank.intValue());
        dos.writeByte(1);
        dos.writeLong(myStack.longValue());
        dos.writeByte(myTable != null ? 1 : 0);
        if (myTable != null)
            myTable.write(dos);
        // myPlayerId, registered and finished carry no marker; a null one throws
        // NullPointerException in the middle of the record.
        dos.writeInt(myPlayerId.intValue());
        dos.writeByte(currentlyViewedTable != null ? 1 : 0);
        if (currentlyViewedTable != null)
            currentlyViewedTable.write(dos);
        dos.writeBoolean(registered.booleanValue());
        dos.writeBoolean(finished.booleanValue());
        // For example, with myAddons null and myRebuys set, this writes 0, then 1 followed by
        // ListIo's encoding of myRebuys.
        dos.writeByte(myAddons != null ? 1 : 0);
        if (myAddons != null)
            ListIo.writeList(myAddons, dos);
        dos.writeByte(myRebuys != null ? 1 : 0);
        if (myRebuys != null)
            ListIo.writeList(myRebuys, dos);
        dos.writeByte(myBrokePlayerRebuyOffer != null ? 1 : 0);
        if (myBrokePlayerRebuyOffer != null)
            myBrokePlayerRebuyOffer.write(dos);
    }

    /**
     * Fields whose marker is not 1 are not cleared, so calling read on a reused instance can keep
     * values from an earlier read.
     */
    public void read(DataInput dis) throws IOException
    {
        if (dis.readByte() == 1)
            myRank = Integer.valueOf(dis.readInt());
        if (dis.readByte() == 1)
            myStack = Long.valueOf(dis.readLong());
        if (dis.readByte() == 1)
            myTable = new TableKey(dis);
        myPlayerId = Integer.valueOf(dis.readInt());
        if (dis.readByte() == 1)
            currentlyViewedTable = new TablePlayerListInfo(dis);
        registered = Boolean.valueOf(dis.readBoolean());
        finished = Boolean.valueOf(dis.readBoolean());
        // Both lists are decoded with PlayerAddonRebuyTuple as the element type.
        if (dis.readByte() == 1)
            myAddons = ListIo.readList(PlayerAddonRebuyTuple.class, dis);
        if (dis.readByte() == 1)
            myRebuys = ListIo.readList(PlayerAddonRebuyTuple.class, dis);
        if (dis.readByte() == 1)
            myBrokePlayerRebuyOffer = new BrokePlayerRebuyOffer(dis);
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_MyTourState:\n");
        sb.append("\tmyRank = ");
        sb.append(myRank);
        sb.append("\n");
        sb.append("\tmyStack = ");
        sb.append(myStack);
        sb.append("\n");
        sb.append("\tmyTable = ");
        sb.append(myTable);
        sb.append("\n");
        sb.append("\tmyPlayerId = ");
        sb.append(myPlayerId);
        sb.append("\n");
        sb.append("\tcurrentlyViewedTable = ");
        sb.append(currentlyViewedTable);
        sb.append("\n");
        sb.append("\tregistered = ");
        sb.append(registered);
        sb.append("\n");
        sb.append("\tfinished = ");
        sb.append(finished);
        sb.append("\n");
        sb.append("\tmyAddons = ");
        sb.append(myAddons);
        sb.append("\n");
        sb.append("\tmyRebuys = ");
        sb.append(myRebuys);
        sb.append("\n");
        sb.append("\tmyBrokePlayerRebuyOffer = ");
        sb.append(myBrokePlayerRebuyOffer);
        sb.append("\n");
        return sb.toString();
    }
}
