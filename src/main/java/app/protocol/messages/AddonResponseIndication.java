/*
 * Message carrying an optional chip count and a response value. write emits a leading short, a
 * presence byte, the long only when a count is present, and then the response code byte. read
 * takes the same fields in the same order but not the leading short, so the stream must already be
 * past it.
 */
package app.protocol.messages;

import records.DataRecord;
import app.sessions.SessionId;
import app.tournament.AddonResponseValue;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class AddonResponseIndication extends DataRecord
{

    public Long addedChips;
    public AddonResponseValue addonResponseValue;

    public AddonResponseIndication()
    {
    }

    public AddonResponseIndication(SessionId id)
    {
        super(id);
    }

    public AddonResponseValue getAddonResponseValue()
    {
        return addonResponseValue;
    }

    public void write(DataOutput out) throws IOException
    {
        out.writeShort(2034);
        out.writeByte(addedChips != null ? 1 : 0);
        if (addedChips != null)
        {
            out.writeLong( addedChips.longValue() );
        }
        // addonResponseValue must be set before writing, or this line throws NullPointerException.
        out.writeByte(addonResponseValue.getCode());
    }

    public void read(DataInput in) throws IOException
    {
        byte addedChipsExists = in.readByte();

        // Only a flag of exactly 1 reads a long; any other value leaves addedChips as it was,
        // which is null on a new instance.
        if (addedChipsExists == 1)
        {
            addedChips = new Long(in.readLong());
        }

        addonResponseValue = new AddonResponseValue(in.readByte());
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("AddonResponseIndication:\n");
        buf.append("\taddedChips = ");
        buf.append(addedChips);
        buf.append("\n");
        buf.append("\taddonResponseValue = ");
        buf.append(addonResponseValue);
        buf.append("\n");
        return buf.toString();
    }
}
