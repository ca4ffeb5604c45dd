/*
 * Joins a table key with its detailed info. The key's 12 bytes are written first, then the info's
 * 20 bytes, for 32 bytes in all. read rebuilds both in that order.
 */
package app.tournament;

import common.StreamSerializable;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public final class TableInfo implements StreamSerializable
{
   public TableKey tableKey;
   public DetailedTableInfo tableInfo;
   
   //Accessors
   public TableKey getTableKey(){ return tableKey; }
   public DetailedTableInfo getTableInfo(){ return tableInfo; }
   
   //Serialize
   public void write(DataOutput dos) throws IOException
   {
      // Both parts must be non-null. The key goes first because read decodes the key before the
      // info.
      tableKey.write(dos);
      tableInfo.write(dos);
   }
   
   public void read(DataInput di) throws IOException
   {
      // Fresh objects are built from the stream on each read, replacing both references rather
      // than filling the old ones.
      tableKey = new TableKey(di);
      tableInfo = new DetailedTableInfo(di);
   }
   
   //Misc
   public String toString()
   {
      StringBuffer sb = new StringBuffer();
      sb.append("T_TableInfo:\n");
      sb.append("\ttableKey = "); sb.append(tableKey); sb.append("\n");
      sb.append("\ttableInfo = "); sb.append(tableInfo); sb.append("\n");
      return sb.toString();
   }
}
