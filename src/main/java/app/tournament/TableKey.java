/*
 * Identifies a table by a container id and a table number, sent as a long then an int, 12 bytes.
 * Keys are built either from the two values or from a stream. TableInfo and TableInfoUpdateTuple
 * embed this record.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableKey implements StreamSerializable
{
   public Long gameContainerId;
   public Integer tableNr;
   
   //Accessors
   public Long getGameContainerId(){ return gameContainerId; }
   public Integer getTableNr(){ return tableNr; }
   
   //Constructors
   public TableKey(){}
   /**
    * Stores the given references as they are. Nulls are accepted here, but write would then throw
    * NullPointerException.
    */
   public TableKey(Long gameContainerId, Integer tableNr)
   {
      this.gameContainerId = gameContainerId;
      this.tableNr = tableNr;
   }
   public TableKey(DataInput di) throws IOException
   {
      // With null input, both fields stay null.
      if(di != null)
         read(di);
   }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // The order long-then-int must match read.
      dos.writeLong(gameContainerId.longValue());
      dos.writeInt(tableNr.intValue());
   }
   
   public void read(DataInput di) throws IOException
   {
      gameContainerId = new Long(di.readLong());
      tableNr = new Integer(di.readInt());
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_TableKey:\n");
      sb.append("\tgameContainerId = "); sb.append(gameContainerId); sb.append("\n");
      sb.append("\ttableNr = "); sb.append(tableNr); sb.append("\n");
      return sb.toString();
   }
}
