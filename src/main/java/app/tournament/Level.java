/*
 * Holds one level's optional ante and required small bet. The ante is sent behind a presence byte,
 * so a level takes 17 bytes with an ante and 9 without.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class Level implements StreamSerializable
{
   public Long ante;
   public Long smallBet;
   
   //Accessors
   public Long getAnte(){ return ante; }
   public Long getSmallBet(){ return smallBet; }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      //Presence byte for the optional ante
      dos.writeByte(ante != null ? 1 : 0);
      if(ante != null) dos.writeLong(ante.longValue());
      // smallBet has no presence byte and must be non-null when writing.
      dos.writeLong(smallBet.longValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      // Only a presence byte of 1 reads an ante. Otherwise ante keeps its prior value, which is
      // null on a fresh object.
      if(di.readByte() == 1) ante = new Long(di.readLong());
      smallBet = new Long(di.readLong());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_Level:\n");
      sb.append("\tante = "); sb.append(ante); sb.append("\n");
      sb.append("\tsmallBet = "); sb.append(smallBet); sb.append("\n");
      return sb.toString();
   }
}
