/*
 * Groups three long amounts and writes them as consecutive eight-byte values, 24 bytes in all,
 * which read consumes in the same order. The setters let a caller fill an instance one field at a
 * time before writing. The DataInput constructor fills it from a stream unless given null.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ChipStackTopUpConfiguration implements StreamSerializable
{

    public Long fee;
    public Long amountAddedToPrizePool;
    public Long amountAddedToChipStack;

    public ChipStackTopUpConfiguration()
    {
    }

    public ChipStackTopUpConfiguration(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    public void setFee(Long value)
    {
        fee = value;
    }

    public void setAmountAddedToPrizePool(Long value)
    {
        amountAddedToPrizePool = value;
    }

    public void setAmountAddedToChipStack(Long value)
    {
        amountAddedToChipStack = value;
    }

    /**
     * All three fields must be set; a null one throws NullPointerException during unboxing,
     * possibly after earlier longs were written.
     */
    public void write(DataOutput dos) throws IOException
    {
        dos.writeLong(fee.longValue());
        dos.writeLong(amountAddedToPrizePool.longValue());
        dos.writeLong(amountAddedToChipStack.longValue());
    }

    /**
     * The order must match write exactly, since the stream carries no field tags.
     */
    public void read(DataInput dis) throws IOException
    {
        fee = Long.valueOf(dis.readLong());
        amountAddedToPrizePool = Long.valueOf(dis.readLong());
        amountAddedToChipStack = Long.valueOf(dis.readLong());
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_ChipStackTopUpConfiguration:\n");
        sb.append("\tfee = ");
        sb.append(fee);
        sb.append("\n");
        sb.append("\tamountAddedToPrizePool = ");
        sb.append(amountAddedToPrizePool);
        sb.append("\n");
        sb.append("\tamountAddedToChipStack = ");
        sb.append(amountAddedToChipStack);
        sb.append("\n");
        return sb.toString();
    }
}
