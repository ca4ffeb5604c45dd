/*
 * Wraps a single Integer sent as a 4-byte int, the shape write produces and read consumes; the
 * DataInput constructor reads at once unless the stream is null.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class IntValue implements StreamSerializable
{
    public Integer value;
    
    public IntValue()
    {
    }
        
    public IntValue(DataInput in) throws IOException
    {
        if (in != null)
        {
            read(in);
        }
    }
    
    /**
     * value is auto-unboxed, so it must be non-null; DataOutput writes the int big-endian.
     */
    public void write(DataOutput out) throws IOException
    {
        // serialize value
        out.writeInt(value);
    }
    
    public void read(DataInput in) throws IOException
    {
        // deserialize value
        this.value = in.readInt();
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append("T_Int:\n");
        
        buf.append("\tvalue = ");
        buf.append(value);
        buf.append("\n");
        
        return buf.toString();
    }
}
