/*
 * Holds three player preference flags and serializes them as three single-byte booleans in the
 * fixed order muck, autoPostBlinds, autoPayAntes. read mirrors that order, and the DataInput
 * constructor reads at once unless given a null stream, which leaves all three null.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PrivatePreferences implements StreamSerializable
{
    public Boolean muck;
    public Boolean autoPostBlinds;
    public Boolean autoPayAntes;
    
    public PrivatePreferences()
    {
    }
    
    /**
     * Arguments are stored as given; write needs all three to be non-null.
     */
    public PrivatePreferences(Boolean muck,
                              Boolean autoPostBlinds,
                              Boolean autoPayAntes)
    {
        this.muck = muck;
        this.autoPostBlinds = autoPostBlinds;
        this.autoPayAntes = autoPayAntes;
    }
        
    public PrivatePreferences(DataInput in) throws IOException
    {
        if (in != null)
        {
            read(in);
        }
    }
    
    public Boolean getMuck()
    {
        return muck;
    }
    
    public Boolean getAutoPostBlinds()
    {
        return autoPostBlinds;
    }
    
    /**
     * Only autoPayAntes has a setter; the other two change through the public fields or a
     * constructor.
     */
    public void setAutoPayAntes(Boolean autoPayAntes)
    {
        this.autoPayAntes = autoPayAntes;
    }
    
    public Boolean getAutoPayAntes()
    {
        return autoPayAntes;
    }
    
    /**
     * Each Boolean is unboxed, so a null field makes write throw NullPointerException after any
     * earlier flags are already on the stream.
     */
    public void write(DataOutput out) throws IOException
    {
        // serialize muck
        out.writeBoolean(muck);
        
        // serialize autoPostBlinds
        out.writeBoolean(autoPostBlinds);
        
        // serialize autoPayAntes
        out.writeBoolean(autoPayAntes);
    }
    
    /**
     * DataInput.readBoolean treats any nonzero byte as true, so none of the three is null after
     * read.
     */
    public void read(DataInput in) throws IOException
    {
        // deserialize muck
        this.muck = in.readBoolean();
        
        // deserialize autoPostBlinds
        this.autoPostBlinds = in.readBoolean();
        
        // deserialize autoPayAntes
        this.autoPayAntes = in.readBoolean();
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append("T_PrivatePreferences:\n");
        
        buf.append("\tmuck = ");
        buf.append(muck);
        buf.append("\n");
        
        buf.append("\tautoPostBlinds = ");
        buf.append(autoPostBlinds);
        buf.append("\n");
        
        buf.append("\tautoPayAntes = ");
        buf.append(autoPayAntes);
        buf.append("\n");
        
        return buf.toString();
    }
}
