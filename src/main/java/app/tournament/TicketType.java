/*
 * Wraps a ticket type id sent as a full 4-byte int rather than a single byte. Ticket reads it
 * through the stream constructor before the description and value.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TicketType implements StreamSerializable
{
   public Integer id;
   
   //Accessors
   public Integer getId(){ return id; }
   
   //Constructors
   public TicketType(){}
   public TicketType(DataInput di) throws IOException
   {
      // A null input leaves id null, so write would then throw NullPointerException when unboxing.
      if(di != null)
         read(di);
   }
   
   //Serialization
   public void write(DataOutput dos) throws IOException
   {
      // The full int range round-trips, unlike the single-byte code types.
      dos.writeInt(id.intValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      id = new Integer(di.readInt());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_TicketType:\n");
      sb.append("\tid = "); sb.append(id); sb.append("\n");
      return sb.toString();
   }
}
