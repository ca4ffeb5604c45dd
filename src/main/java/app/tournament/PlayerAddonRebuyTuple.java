/*
 * Pairs a player id with the number of chips added to that player. It is written as an int then a
 * long, 12 bytes, and read back in that order.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerAddonRebuyTuple implements StreamSerializable
{
   public Integer playerId;
   public Long addedChips;
   
   //Accessors
   public Integer getPlayerId(){ return playerId; }
   public Long getAddedChips(){ return addedChips; }
   
   //Constructors
   public PlayerAddonRebuyTuple(){}
   public PlayerAddonRebuyTuple(DataInput di) throws IOException
   {
      // A null input leaves both fields null, so they must be set before write is called.
      if(di != null)
         read(di);
   }
   
   //Serialization
   public void write(DataOutput dos) throws IOException
   {
      // Both fields must be non-null; unboxing a null throws NullPointerException. The order
      // int-then-long must match read.
      dos.writeInt(playerId.intValue());
      dos.writeLong(addedChips.longValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      // Each read replaces both fields with newly built wrappers.
      playerId = new Integer(di.readInt());
      addedChips = new Long(di.readLong());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_PlayerAddonRebuyTuple:\n");
      sb.append("\tplayerId = "); sb.append(playerId); sb.append("\n");
      sb.append("\taddedChips = "); sb.append(addedChips); sb.append("\n");
      return sb.toString();
   }
}
