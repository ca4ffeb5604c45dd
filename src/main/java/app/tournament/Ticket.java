/*
 * Holds a ticket's type, description and value. The type is written as a 4-byte int, the
 * description with writeUTF (a 2-byte length then modified UTF-8), then the value as a long. For
 * example, the description "Seat" makes the whole ticket 4 + 6 + 8 = 18 bytes.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Ticket implements StreamSerializable
{
   public TicketType type;
   public String description;
   public Long value;
   
   //Accessors
   public TicketType getType(){ return type; }
   public String getDescription(){ return description; }
   public Long getValue(){ return value; }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      type.write(dos);
      // A null description throws NullPointerException. An encoded length over 65535 bytes makes
      // writeUTF throw UTFDataFormatException.
      dos.writeUTF(description);
      dos.writeLong(value.longValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      // The type is decoded first through TicketType's stream constructor, then the description
      // and value, in the same order as write.
      type = new TicketType(di);
      description = di.readUTF();
      value = new Long(di.readLong());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_Ticket:\n");
      sb.append("\ttype = "); sb.append(type); sb.append("\n");
      sb.append("\tdescription = "); sb.append(description); sb.append("\n");
      sb.append("\tvalue = "); sb.append(value); sb.append("\n");
      return sb.toString();
   }
}
