/*
 * Bundles a ChipStackTopUpConfiguration with two long values and moves them to and from a binary
 * stream. write emits the nested configuration first, then addonTimePeriod and addonStartTime as
 * eight-byte longs, and read consumes the same sequence in the same order. The DataInput
 * constructor reads at once unless handed null; in that case, as with the no-argument constructor,
 * every field stays null.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class AddonSettings implements StreamSerializable
{

    public ChipStackTopUpConfiguration chipStackTopUpConfiguration;
    public Long addonTimePeriod;
    public Long addonStartTime;

    public AddonSettings()
    {
    }

    public AddonSettings(DataInput dis) throws IOException
    {
        if (dis != null)
            read(dis);
    }

    /**
     * No presence markers are written, so all three fields must be non-null; a null one throws
     * NullPointerException, possibly after earlier bytes have already gone out.
     */
    public void write(DataOutput dos) throws IOException
    {
        chipStackTopUpConfiguration.write(dos);
        dos.writeLong(addonTimePeriod.longValue());
        dos.writeLong(addonStartTime.longValue());
    }

    public void read(DataInput dis) throws IOException
    {
        chipStackTopUpConfiguration = new ChipStackTopUpConfiguration(dis);
        addonTimePeriod = Long.valueOf(dis.readLong());
        addonStartTime = Long.valueOf(dis.readLong());
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("T_AddonSettings:\n");
        sb.append("\tchipStackTopUpConfiguration = ");
        sb.append(chipStackTopUpConfiguration);
        sb.append("\n");
        sb.append("\taddonTimePeriod = ");
        sb.append(addonTimePeriod);
        sb.append("\n");
        sb.append("\taddonStartTime = ");
        sb.append(addonStartTime);
        sb.append("\n");
        return sb.toString();
    }
}
