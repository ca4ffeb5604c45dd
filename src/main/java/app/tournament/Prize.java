/*
 * Describes a prize as a cash value plus a list of tickets. The cash value is written as a long,
 * then the ticket list through ListIo. read reverses this and asks ListIo for Ticket entries.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;
import listio.ListIo;

public final class Prize implements StreamSerializable
{
   public Long cashValue;
   public List tickets;
   
   //Accessors
   public Long getCashValue(){ return cashValue; }
   public List getTickets(){ return tickets; }
   
   //Constructors
   public Prize(){}
   public Prize(DataInput di) throws IOException
   {
      // With null input, both fields stay null until set.
      if(di != null)
         read(di);
   }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // cashValue must be non-null here. The tickets list follows directly after its 8 bytes.
      dos.writeLong(cashValue.longValue());
      ListIo.writeList(tickets, dos);
   }
   
   public void read(DataInput di) throws IOException
   {
      cashValue = new Long(di.readLong());
      // The list must be read after the cash long, matching write. Entries are requested from
      // ListIo as Ticket objects.
      tickets = ListIo.readList(Ticket.class, di);
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_Prize:\n");
      sb.append("\tcashValue = "); sb.append(cashValue); sb.append("\n");
      sb.append("\ttickets = "); sb.append(tickets); sb.append("\n");
      return sb.toString();
   }
}
