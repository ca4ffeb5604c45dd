/*
 * Carries a table key followed by detailed table info, 32 bytes in all: 12 for the key and 20 for
 * the info. The layout is byte-for-byte the same as TableInfo's, and no tag tells the two apart,
 * so a reader must already know which type it expects.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableInfoUpdateTuple implements StreamSerializable
{
   public TableKey tableKey;
   public DetailedTableInfo tableInfo;
   
   //Accessors
   public TableKey getTableKey(){ return tableKey; }
   public DetailedTableInfo getTableInfo(){ return tableInfo; }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // The key is written first, then the info; both must be non-null.
      tableKey.write(dos);
      tableInfo.write(dos);
   }
   
   public void read(DataInput di) throws IOException
   {
      // Each read builds new TableKey and DetailedTableInfo objects from the stream in that same
      // order.
      tableKey = new TableKey(di);
      tableInfo = new DetailedTableInfo(di);
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_TableInfoUpdateTuple:\n");
      sb.append("\ttableKey = "); sb.append(tableKey); sb.append("\n");
      sb.append("\ttableInfo = "); sb.append(tableInfo); sb.append("\n");
      return sb.toString();
   }
}
