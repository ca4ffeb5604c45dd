/*
 * Holds a break rule: a type code, a length and a play length. The stream layout is type byte,
 * length long, presence byte, then play length long, which is 18 bytes in all. read takes these
 * back in the same order.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class BreakRule implements StreamSerializable
{
   public BreakRuleType type;
   public Long length;
   public Long playLength;
   
   //Accessors
   public BreakRuleType getType(){ return type; }
   public Long getLength(){ return length; }
   public Long getPlayLength(){ return playLength; }
   
   //Constructors
   public BreakRule(){}
   public BreakRule(DataInput di) throws IOException
   {
      // With null input, every field stays null until it is set by hand or by a later read.
      if(di != null)
         read(di);
   }
   
   //Serialization
   public void write(DataOutput dos) throws IOException
   {
      // Every field must be non-null here. Unboxing a null length or playLength throws
      // NullPointerException.
      dos.writeByte(type.getCode());
      dos.writeLong(length.longValue());
      //Presence byte for the optional play length
      dos.writeByte(1);
      dos.writeLong(playLength.longValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      type = new BreakRuleType(di.readByte());
      length = new Long(di.readLong());
      // Only a presence byte of 1 reads a play length. Any other value skips it and leaves
      // playLength as it was, which is null on a fresh object.
      if(di.readByte() == 1) playLength = new Long(di.readLong());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_BreakRule:\n");
      sb.append("\ttype = "); sb.append(type); sb.append("\n");
      sb.append("\tlength = "); sb.append(length); sb.append("\n");
      sb.append("\tplayLength = "); sb.append(playLength); sb.append("\n");
      return sb.toString();
   }
}
