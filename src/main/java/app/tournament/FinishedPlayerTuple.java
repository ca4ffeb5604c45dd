/*
 * Pairs a player id and rank with an optional Prize and serializes them as an int, a presence
 * byte, the prize when present, then another int.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class FinishedPlayerTuple implements StreamSerializable
{

    public Integer playerId;
    public Prize prize;
    public Integer rank;

    public FinishedPlayerTuple()
    {
    }

    public FinishedPlayerTuple(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public Integer getPlayerId()
    {
        return playerId;
    }

    public Prize getPrize()
    {
        return prize;
    }

    public Integer getRank()
    {
        return rank;
    }

    public void write(DataOutput dos) throws IOException
    {
        dos.writeInt(playerId.intValue());
        // The marker is 1 when a prize exists and 0 otherwise; playerId and rank carry no marker
        // and must be non-null.
        dos.writeByte(prize != null ? 1 : 0);
        if (prize != null)
            prize.write(dos);
        dos.writeInt(rank.intValue());
    }

    /**
     * Only a marker of exactly 1 reads a prize; otherwise prize keeps its previous value, which is
     * null for a newly built instance.
     */
    public void read(DataInput dis) throws IOException
    {
        playerId = Integer.valueOf(dis.readInt());
        if (dis.readByte() == 1)
            prize = new Prize(dis);
        rank = Integer.valueOf(dis.readInt());
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_FinishedPlayerTuple:\n");
        sb.append("\tplayerId = ");
        sb.append(playerId);
        sb.append("\n");
        sb.append("\tprize = ");
        sb.append(prize);
        sb.append("\n");
        sb.append("\trank = ");
        sb.append(rank);
        sb.append("\n");
        return sb.toString();
    }
}
