/*
 * Carries a table's largest stack, smallest stack and occupied seat count as a long, a long and an
 * int: 20 bytes. read must take them back in that exact order. TableInfo and TableInfoUpdateTuple
 * place this record directly after a TableKey.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class DetailedTableInfo implements StreamSerializable
{
   public Long largestStack;
   public Long smallestStack;
   public Integer occupiedSeats;
   
   //Accessors
   public Long getLargestStack(){ return largestStack; }
   public Long getSmallestStack(){ return smallestStack; }
   public Integer getOccupiedSeats(){ return occupiedSeats; }
   
   //Constructors
   public DetailedTableInfo(){}
   public DetailedTableInfo(DataInput di) throws IOException
   {
      // A null input leaves all three fields null. write then fails until each one is set.
      if(di != null)
         read(di);
   }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // No presence bytes are used, so all three fields must be non-null. Unboxing a null throws
      // NullPointerException.
      dos.writeLong(largestStack.longValue());
      dos.writeLong(smallestStack.longValue());
      dos.writeInt(occupiedSeats.intValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      // Each read builds new wrapper objects and replaces the previous values.
      largestStack = new Long(di.readLong());
      smallestStack = new Long(di.readLong());
      occupiedSeats = new Integer(di.readInt());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_DetailedTableInfo:\n");
      sb.append("\tlargestStack = "); sb.append(largestStack); sb.append("\n");
      sb.append("\tsmallestStack = "); sb.append(smallestStack); sb.append("\n");
      sb.append("\toccupiedSeats = "); sb.append(occupiedSeats); sb.append("\n");
      return sb.toString();
   }
}
