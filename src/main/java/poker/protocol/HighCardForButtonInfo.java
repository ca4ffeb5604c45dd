/*
 * Serializes a list of PlayerCards entries followed by a dealer button index as a 4-byte int, with
 * read consuming the fields in the same order write produces them. The DataInput constructor reads
 * immediately, while a null stream or the no-argument constructor leaves both fields null.
 */
package poker.protocol;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class HighCardForButtonInfo implements StreamSerializable
{
    public List playerCards;
    public Integer dealerButtonIndex;
    
    public HighCardForButtonInfo()
    {
    }
        
    public HighCardForButtonInfo(DataInput in) throws IOException
    {
        if (in != null)
        {
            read(in);
        }
    }
    
    /**
     * Both fields are required: no presence flag precedes them, and dealerButtonIndex is unboxed,
     * so it must be set before calling write.
     */
    public void write(DataOutput out) throws IOException
    {
        // serialize playerCards
        ListIo.writeList(playerCards, out);
        
        // serialize dealerButtonIndex
        out.writeInt(dealerButtonIndex.intValue());
    }
    
    /**
     * List elements are always decoded as PlayerCards, whatever type the writer held.
     */
    public void read(DataInput in) throws IOException
    {
        // deserialize playerCards list
        this.playerCards = ListIo.readList(PlayerCards.class, in);
        
        // deserialize dealerButtonIndex
        this.dealerButtonIndex = in.readInt();
    }

    @Override
    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        
        buf.append("T_HighCardForButtonInfo:\n");
        
        buf.append("\tplayerCards = ");
        buf.append(playerCards);
        buf.append("\n");
        
        buf.append("\tdealerButtonIndex = ");
        buf.append(dealerButtonIndex);
        buf.append("\n");
        
        return buf.toString();
    }
}
