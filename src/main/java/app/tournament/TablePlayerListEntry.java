/*
 * Lists one seated player as an id, a seat number and a stack: two ints and a long, 16 bytes. No
 * constructor is declared, so instances come from the implicit no-arg constructor and are filled
 * by read or by direct field access.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TablePlayerListEntry implements StreamSerializable
{
   public Integer playerId;
   public Integer seatNo;
   public Long stack;
   
   //Accessors
   public Integer getPlayerId(){ return playerId; }
   public Long getStack(){ return stack; }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // All three fields must be non-null. The order id, seat, stack is what read expects.
      dos.writeInt(playerId.intValue());
      dos.writeInt(seatNo.intValue());
      dos.writeLong(stack.longValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      // Each read replaces all three fields with new wrappers.
      playerId = new Integer(di.readInt());
      seatNo = new Integer(di.readInt());
      stack = new Long(di.readLong());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_TablePlayerListEntry:\n");
      sb.append("\tplayerId = "); sb.append(playerId); sb.append("\n");
      sb.append("\tseatNo = "); sb.append(seatNo); sb.append("\n");
      sb.append("\tstack = "); sb.append(stack); sb.append("\n");
      return sb.toString();
   }
}
