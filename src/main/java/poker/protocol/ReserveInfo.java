/*
 * Serializes a participant index, reservation chip options and a remaining-time int back to back
 * with no presence flags, so every field is required for write. read consumes them in the same
 * order, delegating the first two to their own DataInput constructors.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class ReserveInfo implements StreamSerializable
{
    public ParticipantIndex participantIndex;
    public ReserveChipsOptions options;
    public Integer timeLeft;
    
    public ReserveInfo()
    {
    }
        
    public ReserveInfo(DataInput in) throws IOException
    {
        if (in != null)
        {
            read(in);
        }
    }
    
    public ReserveChipsOptions getOptions()
    {
        return options;
    }
    
    /**
     * participantIndex and options write themselves; timeLeft is unboxed and written as a 4-byte
     * int, so a null in any of the three stops write partway.
     */
    public void write(DataOutput out) throws IOException
    {
        // serialize participantIndex
        participantIndex.write(out);
        
        // serialize options
        options.write(out);
        
        // serialize timeLeft
        out.writeInt(timeLeft.intValue());
    }
    
    /**
     * Field order must match write exactly, since nothing on the stream marks where one field
     * ends.
     */
    public void read(DataInput in) throws IOException
    {
        // deserialize participantIndex
        this.participantIndex = new ParticipantIndex(in);
        
        // deserialize options
        this.options = new ReserveChipsOptions(in);
        
        // deserialize timeLeft
        this.timeLeft = in.readInt();
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append("T_ReserveInfo:\n");
        
        buf.append("\tparticipantIndex = ");
        buf.append(participantIndex);
        buf.append("\n");
        
        buf.append("\toptions = ");
        buf.append(options);
        buf.append("\n");
        
        buf.append("\ttimeLeft = ");
        buf.append(timeLeft);
        buf.append("\n");
        
        return buf.toString();
    }
}
