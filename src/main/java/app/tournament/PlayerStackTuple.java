/*
 * Pairs a player id with that player's current stack: an int then a long, 12 bytes. No constructor
 * is declared, so an instance comes from the implicit no-arg constructor and is filled by read or
 * by direct field access.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class PlayerStackTuple implements StreamSerializable
{
   public Integer playerId;
   public Long currentStack;
   
   //Accessors
   public Integer getPlayerId(){ return playerId; }
   public Long getCurrentStack(){ return currentStack; }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // Both fields must be non-null. The id is written before the stack, and read expects the
      // same order.
      dos.writeInt(playerId.intValue());
      dos.writeLong(currentStack.longValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      playerId = new Integer(di.readInt());
      currentStack = new Long(di.readLong());
   }
   
   //Misc
   public String toString()
   {
      // Prints each field on its own tab-indented line. An unset field shows as null.
      StringBuffer sb = new StringBuffer();
      sb.append("T_PlayerStackTuple:\n");
      sb.append("\tplayerId = "); sb.append(playerId); sb.append("\n");
      sb.append("\tcurrentStack = "); sb.append(currentStack); sb.append("\n");
      return sb.toString();
   }
}
