package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.Prize;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Message with a rank and an optional prize. write emits a leading short, the rank as an int, a
 * presence byte, and the prize only when it is set. read reverses those steps after the leading
 * short, which it does not consume.
 */
public class PlayerFinishedIndication extends DataRecord
{

    public Integer rank;
    public Prize prize;

    public PlayerFinishedIndication()
    {
    }

    public PlayerFinishedIndication(SessionId id)
    {
        super(id);
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2012);
        // rank must be set, because unboxing a null Integer throws NullPointerException.
        out.writeInt( rank.intValue() );
        out.writeByte(prize != null ? 1 : 0);
        if (prize != null)
        {
            prize.write(out);
        }
    }

    public void read(DataInput in) throws IOException
    {
        rank = new Integer(in.readInt());
        byte prizeExists = in.readByte();

        // Only a flag of exactly 1 reads a prize; any other value leaves prize as it was, which is
        // null on a new instance.
        if (prizeExists == 1)
        {
            prize = new Prize(in);
        }
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("PlayerFinishedIndication:\n");
        buf.append("\trank = ");
        buf.append(rank);
        buf.append("\n");
        buf.append("\tprize = ");
        buf.append(prize);
        buf.append("\n");
        return buf.toString();
    }
}
