/*
 * Holds a LevelUpType with an optional length and hand count. The record is a type-code byte, then
 * a marker byte and a long, then a marker byte and an int.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class LevelUpRule implements StreamSerializable
{

    public LevelUpType type;
    public Long length;
    public Integer hands;

    public LevelUpRule()
    {
    }

    public LevelUpRule(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public LevelUpType getType()
    {
        return type;
    }

    public Long getLength()
    {
        return length;
    }

    public Integer getHands()
    {
        return hands;
    }

    public void write(DataOutput dos) throws IOException
    {
        // write always emits marker 1 for length and hands, so both must be non-null here, while
        // read accepts any other marker and then leaves that field unset.
        dos.writeByte(type.getCode());
        dos.writeByte(1);
        dos.writeLong(length.longValue());
        dos.writeByte(1);
        dos.writeInt(hands.intValue());
    }

    public void read(DataInput dis) throws IOException
    {
        // The type is rebuilt from the single byte written by type.getCode(); length and hands
        // keep their previous values when their marker is not 1.
        type = new LevelUpType(dis.readByte());
        if (dis.readByte() == 1)
            length = Long.valueOf(dis.readLong());
        if (dis.readByte() == 1)
            hands = Integer.valueOf(dis.readInt());
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_LevelUpRule:\n");
        sb.append("\ttype = ");
        sb.append(type);
        sb.append("\n");
        sb.append("\tlength = ");
        sb.append(length);
        sb.append("\n");
        sb.append("\thands = ");
        sb.append(hands);
        sb.append("\n");
        return sb.toString();
    }
}
